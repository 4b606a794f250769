/*
 * Lists the four macro run states, each printing a readable label through toString.
 */
package com.dradelio.raapi.structures;

public enum MB1MacroState {
    STOP("Stop"),
    START("Start"),
    PAUSE("Pause"),
    CONT("Continue");
    private final String name;

    MB1MacroState(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
