/*
 * Names the sources a channel read can target, each with a numeric id from getSourceId and a
 * readable label. The ids run from 0 to 7, with ID set apart at 0xFF.
 */
package com.dradelio.raapi;

/**
 * Source to read for a read channel request
 */
public enum ReadChannelSource {

    DIM_REQ(0, "Dim Request"),
    EEPROM(1, "EEPROM"),
    MOTOR_ID(2, "MotorID"),
    MOTOR_POS(3, "MotorPos"),
    READ_VDD(4, "ReadVdd"),
    READ_SUPPLY(5, "ReadSupply"),
    READ_TEMPERATURE(6, "Temperature"),
    UPTIME(7, "uptime"),
    ID(0xFF, "ID");

    private final String friendlyName;
    private final int source;

    private ReadChannelSource(int source, String friendlyName) {
        this.friendlyName = friendlyName;
        this.source = source;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public int getSourceId() {
        return this.source;
    }
}
