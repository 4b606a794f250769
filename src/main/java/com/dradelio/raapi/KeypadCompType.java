package com.dradelio.raapi;

/**
 * This enum contains the allowed component type
 */
public enum KeypadCompType {
    /**
     * Used when the component is blank, so infact a transparent space
     */
    KEYPAD_SPACE,
    /**
     * Denotes the component is just a LED box with no associated button
     */
    KEYPAD_LED,
    /**
     * This components is a button with An LED shown elsewhere
     */
    KEYPAD_KEY,
    /**
     * This components is a button with text and an led Bar on the right side of the button
     */
    KEYPAD_KEY_LED_RIGHT,
    /**
     * This components is a button with text and an led Bar on the left side of the button
     */
    KEYPAD_KEY_LED_LEFT
  }
