/*
 * Two box families, RAK and DIN, whose toString returns the stored label.
 */
package com.dradelio.raapi;

public enum RakBoxRange {

    RAK("RAK"),
    DIN("DIN");
    private final String description;

    private RakBoxRange(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return this.description;
    }

}
