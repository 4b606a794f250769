/*
 * Keeps an unrecognised payload as raw bytes, including its first byte, so it can be reported and
 * sent on. The first byte serves as the command number and the array length as the byte count;
 * with no payload held, 255 and 1 are used instead. Decoding copies the whole received array,
 * while encoding writes back at most eight bytes.
 */
package com.dradelio.action;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Arrays;

/**
 * Indicates that there is no known Action.
 *
 */
public class RActionUnknown extends RActionImpl {

    @JsonProperty("unknownPayload")
    private byte[] unknownPayload;

    @Override
    public int getCommand() {
        if (unknownPayload == null) {
            return 255; // 0xFF
        }
        // the first byte, which might be the command or might be random payload
        return unknownPayload[0] & 0xFF;
    }

    @Override
    public int getByteCount() {
        if (unknownPayload == null) {
            return 1;
        } else {
            return unknownPayload.length;
        }
    }

    public byte[] getUnknownPayload() {
        return unknownPayload;
    }

    public void setUnknownPayload(byte[] unknownPayload) {
        this.unknownPayload = unknownPayload;
    }

    /**
     * Rejects an empty array and copies the input, so later changes to the caller's array do not
     * alter this action. setUnknownPayload, by contrast, stores the reference it is given.
     */
    @Override
    protected void putPayload(byte[] data) {
        if (data.length < 1) {
            throw new IllegalArgumentException("RActionUnknown must have command byte");
        }
        unknownPayload = new byte[data.length];
        System.arraycopy(data, 0, unknownPayload, 0, data.length);
    }

    @Override
    protected byte[] pullPayload(byte[] input) {
        // With no payload, a new one-byte array holding 0xFF is returned instead of the input,
        // which matches getCommand 255 and getByteCount 1.
        if (unknownPayload == null) {
            return new byte[]{(byte) 0xFF}; // return 0xFF command byte
        }
        // copy up to 8 bytes of payload in to the given data array
        System.arraycopy(unknownPayload, 0, input, 0, Math.min(unknownPayload.length, 8));
        return input;
    }

    @Override
    public int hashCode() {
        int hash = super.hashCode();
        // Arrays.hashCode and Arrays.equals work on contents, so payloads with equal bytes in
        // separate arrays match, and both accept null.
        hash = 11 * hash + Arrays.hashCode(this.unknownPayload);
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
        final RActionUnknown other = (RActionUnknown) obj;
        return Arrays.equals(this.unknownPayload, other.unknownPayload);
    }

}
