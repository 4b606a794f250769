/*
 * Action that enables, disables or maps all of a range of maps in a four-byte frame. Byte 1 holds
 * two flags, map-all in bit 7 and enable in bit 0. Bytes 2 and 3 hold the first and last map, and
 * encoding and decoding use the same positions.
 */
package com.dradelio.action;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.dradelio.util.Raw;

/**
 * Map control: enable, disable or map all of a range of maps.
 *
 */
public class RActionMapControl extends RActionCan {

    @JsonProperty("mapAll")
    private boolean mapAll;
    @JsonProperty("enable")
    private boolean enable;
    @JsonProperty("from")
    private int from;
    @JsonProperty("to")
    private int to;

    @Override
    public int getCommand() {
        return 0x2A;
    }

    @Override
    public int getByteCount() {
        return 4;
    }

    @Override
    protected void putPayloadCan(byte[] data) {
        mapAll = Raw.getBit(data, 1, 7);
        enable = Raw.getBit(data, 1, 0);
        from = Raw.getInt(data, 2);
        to = Raw.getInt(data, 3);
    }

    @Override
    protected byte[] pullPayloadCan(byte[] data) {
        // Both flags share byte 1, so each is set by its own bit. Writing the whole byte would
        // clear the other flag.
        Raw.setBit(data, 1, 7, mapAll);
        Raw.setBit(data, 1, 0, enable);
        Raw.setInt(data, 2, from);
        Raw.setInt(data, 3, to);
        return data;
    }

    @Override
    public int hashCode() {
        int hash = super.hashCode();
        // All four fields join the hash, as they do in equals.
        hash = 31 * hash + (this.mapAll ? 1 : 0);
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
        final RActionMapControl other = (RActionMapControl) obj;
        return this.mapAll == other.mapAll && this.enable == other.enable && this.from == other.from && this.to == other.to;
    }

}
