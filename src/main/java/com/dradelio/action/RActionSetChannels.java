/*
 * Holds four channel values for one action and converts them to and from a CAN payload.
 * putPayloadCan fills the fields from a received frame. pullPayloadCan writes them back into the
 * array the caller passes and returns that same array. Both directions use one layout: two values
 * per byte in bytes 2 and 3, each read or written with width 4 at bit offsets 0 and 4. equals and
 * hashCode extend the parent's versions with all four channels, compared in the order A to D.
 */
package com.dradelio.action;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.dradelio.util.Raw;

/**
 * A command to set all channels on a dual phase dimmer.
 *
 */
public class RActionSetChannels extends RActionCan {

    /**
     * Each channel is a plain int, but only a four-bit field carries it in the payload, so a value
     * wider than four bits cannot come back unchanged after encoding and decoding.
     */
    @JsonProperty("channelA")
    private int channelA;
    @JsonProperty("channelB")
    private int channelB;
    @JsonProperty("channelC")
    private int channelC;
    @JsonProperty("channelD")
    private int channelD;

    @Override
    public int getCommand() {
        return 0x37;
    }

    @Override
    protected void putPayloadCan(byte[] data) {
        // Byte 2 gives A at offset 0 and B at offset 4, and byte 3 gives C and D at the same
        // offsets, so channels pair up by byte.
        channelA = Raw.getIntStartingAt(data, 2, 0, 4);
        channelB = Raw.getIntStartingAt(data, 2, 4, 4);
        channelC = Raw.getIntStartingAt(data, 3, 0, 4);
        channelD = Raw.getIntStartingAt(data, 3, 4, 4);
    }

    /**
     * Writes into the given array in place, using the same byte and offset pairs as putPayloadCan
     * so a decoded frame encodes back to the same bits. Bytes 0 and 1 are left as the caller
     * supplied them.
     */
    @Override
    protected byte[] pullPayloadCan(byte[] input) {
        Raw.setIntStartingAt(input, 2, 0, channelA, 4);
        Raw.setIntStartingAt(input, 2, 4, channelB, 4);
        Raw.setIntStartingAt(input, 3, 0, channelC, 4);
        Raw.setIntStartingAt(input, 3, 4, channelD, 4);
        return input;
    }

    /**
     * Four bytes, indices 0 to 3, which is enough to reach byte 3, where C and D are stored.
     */
    @Override
    public int getByteCount() {
        return 4;
    }

    public int getChannelA() {
        return channelA;
    }

    public void setChannelA(int channelA) {
        this.channelA = channelA;
    }

    public int getChannelB() {
        return channelB;
    }

    public void setChannelB(int channelB) {
        this.channelB = channelB;
    }

    public int getChannelC() {
        return channelC;
    }

    public void setChannelC(int channelC) {
        this.channelC = channelC;
    }

    public int getChannelD() {
        return channelD;
    }

    public void setChannelD(int channelD) {
        this.channelD = channelD;
    }

    /**
     * Folds each channel into the parent hash with multiplier 73, using the same fields that
     * equals compares, so equal actions hash alike.
     */
    @Override
    public int hashCode() {
        int hash = super.hashCode();
        hash = 73 * hash + this.channelA;
        hash = 73 * hash + this.channelB;
        hash = 73 * hash + this.channelC;
        hash = 73 * hash + this.channelD;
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
        final RActionSetChannels other = (RActionSetChannels) obj;
        if (this.channelA != other.channelA) {
            return false;
        }
        if (this.channelB != other.channelB) {
            return false;
        }
        if (this.channelC != other.channelC) {
            return false;
        }
        return this.channelD == other.channelD;
    }

}
