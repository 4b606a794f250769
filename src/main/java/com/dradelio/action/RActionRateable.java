package com.dradelio.action;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.dradelio.raapi.RFadeRate;
import com.dradelio.util.Raw;

/**
 * Superclass for actions that carry a fade rate and decay
 */
public abstract class RActionRateable extends RActionCan {

    @JsonProperty("defaultFadeRate")
    private boolean defaultFadeRate = true;

    @JsonProperty("rFadeRate")
    private RFadeRate rFadeRate;

    @JsonProperty("decay")
    private int decay;

    /**
     * Get the bit offset inside Data 1 to set the defaultFadeRate flag.
     *
     * @return the bit offset to set
     */
    protected abstract int getRateBitPos();

    @Override
    protected void putPayloadCan(final byte[] data) {
        // When the flag is set, any rate override is dropped to null. When it is clear, bytes 3
        // and 4 decode into a new RFadeRate.
        defaultFadeRate = Raw.getBit(data, 1, getRateBitPos());
        if (defaultFadeRate) {
            rFadeRate = null;
        } else {
            rFadeRate = new RFadeRate();
            rFadeRate.setValueFromWired(data[3], data[4]);
        }
        decay = Raw.getInt(data, 5);
    }

    @Override
    protected byte[] pullPayloadCan(final byte[] data) {
        Raw.setBit(data, 1, getRateBitPos(), defaultFadeRate);
        // Buffers of 5 bytes or fewer get only the flag, because the rate and decay need bytes 3
        // to 5. A null rate leaves bytes 3 and 4 as they were.
        if (data.length > 5 && rFadeRate != null) {
            Raw.setInt(data, 3, rFadeRate.getHigh());
            Raw.setInt(data, 4, rFadeRate.getLow());
        }
        if (data.length > 5) {
            Raw.setInt(data, 5, decay);
        }
        return data;
    }

    public boolean isDefaultFadeRate() {
        return defaultFadeRate;
    }

    /**
     * Set whether the device should use its default fade rate
     *
     * @param defaultFadeRate true will make the hub use its default fade rate.
     */
    public void setDefaultFadeRate(final boolean defaultFadeRate) {
        this.defaultFadeRate = defaultFadeRate;
    }

    /**
     * Set the rFadeRate override
     * 
     * @param rFadeRate the fade rate to use
     */
    public void setrFadeRate(RFadeRate rFadeRate) {
        this.rFadeRate = rFadeRate;
    }

    public RFadeRate getrFadeRate() {
        return rFadeRate;
    }

    public int getDecay() {
        return decay;
    }

    public void setDecay(int decay) {
        this.decay = decay;
    }
}
