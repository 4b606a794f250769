/*
 * Lists four directions an action can travel, each with a display label; OUTPUT prints as
 * "Internal" and ERROR falls to "Unknown".
 */
package com.dradelio.action;

public enum ActionDirection {
    INPUT,
    MONITOR,
    OUTPUT,
    ERROR;

    @Override
    public String toString() {
        switch(this) {
            case INPUT:
                return "Inbound";
            case MONITOR:
                return "Monitor";
            case OUTPUT:
                return "Internal";
            default:
                return "Unknown";
        }
    }

}
