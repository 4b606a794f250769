/*
 * Action that enables or disables a numbered range of events in a four-byte frame. The enable flag
 * sits in bit 0 of byte 1, the first event in byte 2 and the last event in byte 3. putPayloadCan
 * and pullPayloadCan use the same positions, so a decoded action encodes back to the same three
 * fields.
 */
package com.dradelio.action;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.dradelio.util.Raw;

/**
 * Event control: enable or disable a range of events.
 *
 */
public class RActionEventControl extends RActionCan {

    @JsonProperty("enable")
    private boolean enable;
    @JsonProperty("from")
    private int from;
    @JsonProperty("to")
    private int to;

    @Override
    public int getCommand() {
        return 0x2E;
    }

    @Override
    public int getByteCount() {
        return 4;
    }

    @Override
    protected void putPayloadCan(byte[] data) {
        enable = Raw.getBit(data, 1, 0);
        from = Raw.getInt(data, 2);
        to = Raw.getInt(data, 3);
    }

    @Override
    protected byte[] pullPayloadCan(byte[] data) {
        Raw.setBit(data, 1, 0, enable);
        Raw.setInt(data, 2, from);
        Raw.setInt(data, 3, to);
        return data;
    }

    @Override
    public int hashCode() {
        // Enable, from and to all feed the hash, matching the fields that equals compares, so
        // equal actions always hash alike.
        int hash = super.hashCode();
        hash = 31 * hash + (this.enable ? 1 : 0);
        hash = 31 * hash + this.from;
        hash = 31 * hash + this.to;
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        final RActionEventControl other = (RActionEventControl) obj;
        return this.enable == other.enable && this.from == other.from && this.to == other.to;
    }

}
