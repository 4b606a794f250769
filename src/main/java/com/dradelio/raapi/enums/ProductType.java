package com.dradelio.raapi.enums;

/**
 * Kind of product a hub reports itself as.
 */
public class ProductType {
}
