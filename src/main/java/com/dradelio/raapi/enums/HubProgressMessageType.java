package com.dradelio.raapi.enums;

/**
 * Kind of a hub progress message.
 */
public enum HubProgressMessageType {
}
