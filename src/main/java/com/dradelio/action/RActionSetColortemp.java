/*
 * Colour-temperature action in a four-byte frame. Its mirek value is a 16-bit field starting at
 * bit 0 of byte 2, so it covers bytes 2 and 3. Byte 1 is neither read nor written.
 */
package com.dradelio.action;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.dradelio.util.Raw;

/**
 * Set the colour temperature, in mirek.
 *
 */
public class RActionSetColortemp extends RActionCan {

    @JsonProperty("mirek")
    private int mirek;

    @Override
    public int getCommand() {
        return 0x3A;
    }

    @Override
    public int getByteCount() {
        return 4;
    }

    @Override
    protected void putPayloadCan(byte[] data) {
        mirek = Raw.getIntStartingAt(data, 2, 0, 16);
    }

    @Override
    protected byte[] pullPayloadCan(byte[] data) {
        Raw.setIntStartingAt(data, 2, 0, mirek, 16);
        return data;
    }

    @Override
    public int hashCode() {
        int hash = super.hashCode();
        // Mirek is the only field that this class adds to the base hash and to equality.
        hash = 31 * hash + this.mirek;
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        final RActionSetColortemp other = (RActionSetColortemp) obj;
        return this.mirek == other.mirek;
    }

}
