package com.dradelio.raapi;

/**
 * Version type reported by a TCP control device.
 */
public class VersionType {
}
