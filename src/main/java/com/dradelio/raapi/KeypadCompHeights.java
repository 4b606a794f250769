package com.dradelio.raapi;

/**
 * This enum contains the allowed heights for KeypadMatrix components
 */
public enum KeypadCompHeights {
  /**
   * These are declared in increasing height. EnumSet iteration follows this order.
   */
  HEIGHT_SINGLE,
  HEIGHT_DOUBLE,
  HEIGHT_TRIPLE;
}
