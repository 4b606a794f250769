package com.dradelio.raapi.enums;

/**
 * Kind of product a hub reports itself as.
 */
public enum ProductType {
}
