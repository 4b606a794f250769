/*
 * Kinds of PIR report, each with fixed English display text.
 */
package com.dradelio.raapi.enums;

/**
 * What a PIR status reports.
 */
public enum PirEventType {
    INVALID("Invalid"),
    BATTERY_CONNECTION("Battery Connected"),
    INITIAL("Initial Detection"),
    TERMINATION("Detection Ended"),
    CONTINUE("Continued Detection");

    private final String text;

    PirEventType(String text) {
        this.text = text;
    }

    /**
     * Returns the text given to the constant; no locale is consulted.
     */
    public String toLocalizedString() {
        return text;
    }
}
