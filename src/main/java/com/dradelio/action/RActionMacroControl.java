/*
 * Action that enables or disables a block of macros and steps in a six-byte frame. The enable flag
 * sits in bit 0 of byte 1. The first and last macro follow in bytes 2 and 3, and the first and
 * last step in bytes 4 and 5. Both directions use the same positions, and equality and hashing
 * cover all five fields on top of the address.
 */
package com.dradelio.action;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.dradelio.util.Raw;

/**
 * Macro control: enable or disable a range of macros and their steps.
 *
 */
public class RActionMacroControl extends RActionCan {

    @JsonProperty("enable")
    private boolean enable;
    @JsonProperty("macroFrom")
    private int macroFrom;
    @JsonProperty("macroTo")
    private int macroTo;
    @JsonProperty("stepFrom")
    private int stepFrom;
    @JsonProperty("stepTo")
    private int stepTo;

    @Override
    public int getCommand() {
        return 0x2C;
    }

    @Override
    public int getByteCount() {
        return 6;
    }

    /**
     * Each bound comes from its own byte. For example, bytes 2 to 5 holding 1, 4, 0 and 9 give
     * macros 1 to 4 and steps 0 to 9.
     */
    @Override
    protected void putPayloadCan(byte[] data) {
        enable = Raw.getBit(data, 1, 0);
        macroFrom = Raw.getInt(data, 2);
        macroTo = Raw.getInt(data, 3);
        stepFrom = Raw.getInt(data, 4);
        stepTo = Raw.getInt(data, 5);
    }

    @Override
    protected byte[] pullPayloadCan(byte[] data) {
        Raw.setBit(data, 1, 0, enable);
        Raw.setInt(data, 2, macroFrom);
        Raw.setInt(data, 3, macroTo);
        Raw.setInt(data, 4, stepFrom);
        Raw.setInt(data, 5, stepTo);
        return data;
    }

    @Override
    public int hashCode() {
        int hash = super.hashCode();
        hash = 31 * hash + (this.enable ? 1 : 0);
        hash = 31 * hash + this.macroFrom;
        hash = 31 * hash + this.macroTo;
        hash = 31 * hash + this.stepFrom;
        hash = 31 * hash + this.stepTo;
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        final RActionMacroControl other = (RActionMacroControl) obj;
        return this.enable == other.enable && this.macroFrom == other.macroFrom && this.macroTo == other.macroTo && this.stepFrom == other.stepFrom && this.stepTo == other.stepTo;
    }

}
