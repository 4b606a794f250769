/*
 * Motor action in a four-byte frame: its data in byte 2 and its sub data in byte 3, with byte 1
 * left untouched on both read and write. The hook parameter is named payload so that this.data,
 * the field, stays distinct from it.
 */
package com.dradelio.action;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.dradelio.util.Raw;

/**
 * A motor command with its data and sub data.
 *
 */
public class RActionMotorCommand extends RActionCan {

    @JsonProperty("data")
    private int data;
    @JsonProperty("subData")
    private int subData;

    @Override
    public int getCommand() {
        return 0x50;
    }

    @Override
    public int getByteCount() {
        return 4;
    }

    @Override
    protected void putPayloadCan(byte[] payload) {
        this.data = Raw.getInt(payload, 2);
        subData = Raw.getInt(payload, 3);
    }

    @Override
    protected byte[] pullPayloadCan(byte[] payload) {
        // Byte 1 is not written, so in a frame built by getPayload it stays 0.
        Raw.setInt(payload, 2, this.data);
        Raw.setInt(payload, 3, subData);
        return payload;
    }

    @Override
    public int hashCode() {
        int hash = super.hashCode();
        hash = 31 * hash + this.data;
        hash = 31 * hash + this.subData;
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        final RActionMotorCommand other = (RActionMotorCommand) obj;
        return this.data == other.data && this.subData == other.subData;
    }

}
