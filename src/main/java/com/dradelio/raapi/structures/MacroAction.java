/*
 * Macro actions paired with the numbers 0 to 3 and display text. toString returns the text, so use
 * name() for the constant name and getVal for the number.
 */
package com.dradelio.raapi.structures;

public enum MacroAction {

    STOP(0,"Stop"), START(1,"Start"), PAUSE(2,"Pause"), CONTINUE(3,"Continue");

    private final int value;
    private final String description;

    MacroAction(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public int getVal() {
        return value;
    }

    @Override
    public String toString() {
        return description;
    }

}
