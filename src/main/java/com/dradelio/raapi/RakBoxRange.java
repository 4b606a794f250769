package com.dradelio.raapi;

public enum RakBoxRange {

    RAK("RAK"),
    DIN("DIN");
    private final String description;

    private RakBoxRange(String string) {
        this.description = string;
    }

    @Override
    public String toString() {
        return this.description;
    }

}
