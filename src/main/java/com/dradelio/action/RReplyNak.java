/*
 * Carries CAN command 0xfe with an optional error code at offset 1 in a fixed two-byte frame; a
 * missing code is held as null and sent as 0.
 */
package com.dradelio.action;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.dradelio.util.Raw;

public class RReplyNak extends RActionCan {

    @JsonProperty("error")
    private Integer error;

    @Override
    public int getCommand() {
        return 0xfe;
    }

    @Override
    protected void putPayloadCan(byte payloadData[]) {
        // An empty payload leaves error unchanged, so it stays null on a new instance.
        if (payloadData.length > 0) {
            this.error = Raw.getInt(payloadData, 1);
        }
    }

    @Override
    protected byte[] pullPayloadCan(byte[] data) {
        if (error == null) {
            Raw.setInt(data, 1, 0);
        } else {
            Raw.setInt(data, 1, this.error);
        }
        return data;
    }

    @Override
    public int getByteCount() {
        return 2;
    }

    @Override
    public int hashCode() {
        int hash = super.hashCode();
        hash = 47 * hash + (this.error != null ? this.error.hashCode() : 0);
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
        final RReplyNak other = (RReplyNak) obj;
        // Two null errors compare equal; otherwise the boxed values are compared with equals,
        // matching the null-safe hashCode.
        return this.error == other.error || (this.error != null && this.error.equals(other.error));
    }

}
