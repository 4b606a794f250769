/*
 * Action that shows a custom string in a three-byte frame. Byte 2 carries the string index, and
 * byte 1 is neither read nor written. Decoding and encoding move only that one field, and equality
 * adds it to the address comparison of the base classes.
 */
package com.dradelio.action;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.dradelio.util.Raw;

/**
 * Show a custom string.
 *
 */
public class RActionCustomString extends RActionCan {

    @JsonProperty("stringIndex")
    private int stringIndex;

    @Override
    public int getCommand() {
        return 0x2D;
    }

    @Override
    public int getByteCount() {
        return 3;
    }

    @Override
    protected void putPayloadCan(byte[] data) {
        stringIndex = Raw.getInt(data, 2);
    }

    @Override
    protected byte[] pullPayloadCan(byte[] data) {
        Raw.setInt(data, 2, stringIndex);
        return data;
    }

    @Override
    public int hashCode() {
        int hash = super.hashCode();
        hash = 31 * hash + this.stringIndex;
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        // The cast relies on super.equals having already rejected objects of any other class.
        final RActionCustomString other = (RActionCustomString) obj;
        return this.stringIndex == other.stringIndex;
    }

}
