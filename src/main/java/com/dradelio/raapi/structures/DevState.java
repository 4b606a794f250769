/*
 * Maps device state codes to descriptions. getState compares codes exactly, so an unlisted value
 * such as 3 or 6 yields UNKNOWN, whose own code is -1.
 */
package com.dradelio.raapi.structures;

public enum DevState {

    UNKNOWN(-1,"Unknown"), NORMAL(0, "Normal"), DATA(1, "Expecting Data Packet"), PROGRAM(2, "In Program Mode"), SETUP(4, "In Setup Mode"), SETUPSWITCH(8, "In Setup Switch Mode");

    private final int val;
    private final String description;

    DevState(int val,String description) {
        this.val = val;
        this.description=description;
    }

    public int getVal() {
        return val;
    }

    public String getDescription() {
        return description;
    }

    public static DevState getState(int val) {
        DevState ds[] = DevState.values();
        for (DevState dd : ds) {
            if (dd.val == val) {
                return dd;
            }
        }
        return UNKNOWN;
    }
}
