/*
 * Set-level action whose rate is handled by RActionRateable, in a six-byte frame. The not-a-plate
 * flag sits in bit 3 of byte 1 and the level in byte 2, beside the base class's rate fields, with
 * a rate bit position of 0. The receivedAsLegacy flag is held and reported but never encoded. The
 * legacy form is always command 12, whatever the level.
 */
package com.dradelio.action;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.dradelio.util.Raw;

/**
 * A command to set a level.
 *
 */
public class RActionLevel extends RActionRateable implements ReceivedLegacy {

    @JsonProperty("notAPlate")
    private boolean notAPlate;
    @JsonProperty(value="level", required = true)
    private int level;
    @JsonProperty("receivedAsLegacy")
    private boolean receivedAsLegacy;

    @Override
    public int getCommand() {
        return 0x34;
    }

    @Override
    public int getByteCount() {
        return 6;
    }

    @Override
    protected int getRateBitPos() {
        return 0;
    }

    @Override
    protected void putPayloadCan(byte[] data) {
        // The base fields are decoded first, then this class's own bits are read from the same
        // array.
        super.putPayloadCan(data);
        notAPlate = Raw.getBit(data, 1, 3);
        level = Raw.getInt(data, 2);
    }

    @Override
    protected byte[] pullPayloadCan(byte[] data) {
        // Writing into the array the base returns keeps the base's bytes and adds the flag and the
        // level.
        data = super.pullPayloadCan(data);
        Raw.setBit(data, 1, 3, notAPlate);
        Raw.setInt(data, 2, level);
        return data;
    }

    public boolean isNotAPlate() {
        return notAPlate;
    }

    public void setNotAPlate(boolean notAPlate) {
        this.notAPlate = notAPlate;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public boolean isReceivedAsLegacy() {
        return receivedAsLegacy;
    }

    @Override
    public void setReceivedAsLegacy(boolean receivedAsLegacy) {
        this.receivedAsLegacy = receivedAsLegacy;
    }

    /**
     * Get the legacy command number for this action: DIM.
     *
     * @return the legacy command number
     */
    @JsonIgnore
    @Override
    public int getLegacyCommandNumber() {
        return 12;
    }

    @Override
    public int hashCode() {
        int hash = super.hashCode();
        // Only the level joins the base hash. notAPlate and receivedAsLegacy take no part in
        // hashCode or equals.
        hash = 17 * hash + this.level;
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        final RActionLevel other = (RActionLevel) obj;
        return this.level == other.level;
    }

}
