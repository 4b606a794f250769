/*
 * Holds a sub-command code and two data values, each mapped to its own payload byte. Decoding
 * reads bytes 1, 2 and 3 into subCmd, data and subData. Encoding writes them back to the same
 * bytes of the caller's array and returns that array. equals and hashCode add all three fields to
 * the parent's, so two actions match only when the parent fields and every byte agree. toString
 * lists the three values in decimal.
 */
package com.dradelio.action;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.dradelio.util.Raw;

/**
 * SubCmd refers to having an additional command (SubCmd), data and subdata - in
 * order to perform an action.
 *
 */
public class RActionSubCmd extends RActionCan {

    /**
     * A fixed serialization id, so the serialized form stays matched to this class even when the
     * compiler would compute a different default.
     */
    private static final long serialVersionUID = -8824947966733512348L;

    @JsonProperty("subCmd")
    private int subCmd;
    @JsonProperty("data")
    private int data;
    @JsonProperty("subData")
    private int subData;

    /**
     * The parameter is named payload rather than data, so it does not shadow the field data, which
     * is still written through this.data.
     */
    @Override
    protected void putPayloadCan(byte[] payload) {
        this.subCmd = Raw.getInt(payload, 1);
        this.data = Raw.getInt(payload, 2);
        this.subData = Raw.getInt(payload, 3);
    }

    /**
     * Writes in place and returns the same array. It uses bytes 1 to 3 of the four that
     * getByteCount reports, and leaves byte 0 as the caller supplied it.
     */
    @Override
    protected byte[] pullPayloadCan(byte[] input) {
        Raw.setInt(input, 1, this.subCmd);
        Raw.setInt(input, 2, this.data);
        Raw.setInt(input, 3, this.subData);
        return input;
    }

    @Override
    public int getByteCount() {
        return 4;
    }

    @Override
    public int getCommand() {
        return 9;
    }

    public int getSubCmd() {
        return subCmd;
    }

    public void setSubCmd(int subCmd) {
        this.subCmd = subCmd;
    }

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }

    public int getSubData() {
        return subData;
    }

    public void setSubData(int subData) {
        this.subData = subData;
    }

    @Override
    public String toString() {
        return "RActionSubCmd{" + "subCmd=" + subCmd + ", data=" + data + ", subData=" + subData + '}';
    }

    /**
     * Uses multiplier 97 over subCmd, data and subData in order, the same fields equals compares,
     * which keeps hashCode consistent with equals.
     */
    @Override
    public int hashCode() {
        int hash = super.hashCode();
        hash = 97 * hash + this.subCmd;
        hash = 97 * hash + this.data;
        hash = 97 * hash + this.subData;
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
        final RActionSubCmd other = (RActionSubCmd) obj;
        if (this.subCmd != other.subCmd) {
            return false;
        }
        if (this.data != other.data) {
            return false;
        }
        return this.subData == other.subData;
    }

}
