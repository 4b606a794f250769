package com.dradelio.raapi;

/**
 * This enum is used to define the state of a led mask bit in a byte.
 * 
 * 
 */
public enum LedMaskState {
    OFF,
    ON,
    IGNORED;

    //take an input that directly maps to value
    public static LedMaskState getStateFromValue(int val) {
        // Any value other than 0 or 1 becomes IGNORED. So getValue returns only 0, 1 or 2, and an
        // input of 7 comes back as 2.
        switch (val) {
            case 0:
                return OFF;
            case 1:
                return ON;
            default:
                return IGNORED;
        }
    }

    //return the integer value of the current state
    public int getValue() {
        switch (this) {
            case OFF:
                return 0;
            case ON:
                return 1;
            default:
                return 2;
        }
    }

    public LedMaskState getNextState() {
        // The states cycle OFF, ON, IGNORED, then back to OFF. The default branch is unreachable.
        switch (this) {
            case OFF:
                return ON;
            case ON:
                return IGNORED;
            case IGNORED:
                return OFF;
            default:
                return null;
        }
    }
}
