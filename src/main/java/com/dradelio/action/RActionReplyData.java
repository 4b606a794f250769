/*
 * Describes a reply the hub should send, command 0xfa, whose frame length follows the reply data.
 * byteCount is one leading byte plus the reply bytes; it starts at 1 and becomes 2 to 8 once
 * setReplyData stores data. Decoding copies byteCount minus one bytes from index 1 onward, and
 * encoding copies them back to the same place.
 */
package com.dradelio.action;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.dradelio.util.Raw;

import java.util.Arrays;

public class RActionReplyData extends RActionCan implements RActionArbitraryByteCount {

    @JsonProperty("replyData")
    private byte[] replyData;

    /**
     * Includes the leading byte, so 1 means no reply bytes.
     */
    @JsonProperty("byteCount")
    private int byteCount = 1;

    public RActionReplyData() {

    }

    @Override
    public int getCommand() {
        return 0xfa;
    }

    @Override
    protected void putPayloadCan(final byte[] data) {
        // Uses the current byteCount, so that count must be set before decoding. With the default
        // of 1 this yields an empty array.
        final int replyCount = getByteCount() - 1;
        replyData = new byte[replyCount];
        System.arraycopy(data, 1, replyData, 0, replyCount);
    }

    @Override
    protected byte[] pullPayloadCan(byte[] input) {
        // With no reply data the passed array is not used and an empty array is returned instead.
        if (replyData == null) {
            return new byte[0];
        }
        System.arraycopy(replyData, 0, input, 1, replyData.length);
        return input;
    }

    public byte[] getReplyData() {
        return replyData;
    }

    @Override
    public int getByteCount() {
        return byteCount;
    }

    @Override
    public void setByteCount(final int count) {
        this.byteCount = count;
    }

    /**
     * Set the data that the hub should reply with.
     *
     * @param replyData - a byte[] between 1-7 bytes in length, or null. The first
     * byte of the messages does not need to be provided in this array (it will be
     * automatically set according to the RA Protocol).
     */
    public void setReplyData(byte[] replyData) {
        if (replyData == null) {
            this.replyData = null;
            return;
        }
        if (replyData.length <= 0) {
            throw new IllegalArgumentException("Reply Data must be at least 1 byte long");
        }
        if (replyData.length > 7) {
            throw new IllegalArgumentException("Reply Data maximum length is 7 bytes");
        }

        // The array is kept by reference and byteCount follows its length; for example, three
        // bytes make byteCount 4.
        this.replyData = replyData;
        this.byteCount = replyData.length + 1;
    }

    @Override
    public String toString() {
        return String.format("ReplyData: %S", Raw.ByteArrayTohexString(getReplyData()));
    }

    @Override
    public int hashCode() {
        int hash = super.hashCode();
        hash = 97 * hash + Arrays.hashCode(this.replyData);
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
        final RActionReplyData other = (RActionReplyData) obj;
        // Only the reply bytes are compared, by content; byteCount is not part of equality.
        return Arrays.equals(this.replyData, other.replyData);
    }

}
