/*
 * Fade action, up or down, whose rate is handled by RActionRateable. The six-byte frame keeps the
 * direction in bit 0 and the not-a-plate flag in bit 3 of byte 1, alongside whatever the base
 * class writes. The rate bit position given to the base is 7. The receivedAsLegacy flag is only
 * stored and reported and is never written to the frame. In the legacy form the direction picks
 * command 2 for down or 1 for up.
 */
package com.dradelio.action;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.dradelio.util.Raw;

/**
 * A command to fade up or down.
 *
 */
public class RActionFade extends RActionRateable implements ReceivedLegacy {

    @JsonProperty("notAPlate")
    private boolean notAPlate;
    @JsonProperty(value="down", required = true)
    private boolean down;
    @JsonProperty("receivedAsLegacy")
    private boolean receivedAsLegacy;

    @Override
    public int getCommand() {
        return 0x32;
    }

    @Override
    public int getByteCount() {
        return 6;
    }

    @Override
    protected int getRateBitPos() {
        return 7;
    }

    @Override
    protected void putPayloadCan(byte[] data) {
        super.putPayloadCan(data);
        down = Raw.getBit(data, 1, 0);
        notAPlate = Raw.getBit(data, 1, 3);
    }

    @Override
    protected byte[] pullPayloadCan(byte[] data) {
        // The bits are set in the array the base returns, so they land in the frame the base has
        // already filled.
        data = super.pullPayloadCan(data);
        Raw.setBit(data, 1, 0, down);
        Raw.setBit(data, 1, 3, notAPlate);
        return data;
    }

    public boolean isNotAPlate() {
        return notAPlate;
    }

    public void setNotAPlate(boolean notAPlate) {
        this.notAPlate = notAPlate;
    }

    public boolean isDown() {
        return down;
    }

    public void setDown(boolean down) {
        this.down = down;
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
     * Get the legacy command number for this action: FADEDOWN or FADEUP.
     *
     * @return the legacy command number
     */
    @JsonIgnore
    @Override
    public int getLegacyCommandNumber() {
        return down ? 2 : 1;
    }

    @Override
    public int hashCode() {
        int hash = super.hashCode();
        // Only the direction is added to the base hash. notAPlate and receivedAsLegacy take part
        // in neither hashCode nor equals, so fades that differ only in those compare equal.
        hash = 17 * hash + (this.down ? 1 : 0);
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
        final RActionFade other = (RActionFade) obj;
        return this.down == other.down;
    }

}
