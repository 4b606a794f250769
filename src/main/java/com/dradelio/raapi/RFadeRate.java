package com.dradelio.raapi;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * A fade rate: the 16-bit value sent over CAN, and its one-byte exponential
 * form sent over Racom.
 */
public class RFadeRate implements Serializable {

    @JsonProperty("wired")
    private int wired;

    public void setValueFromWired(byte high, byte low) {
        // Both bytes are masked with 0xFF so negative bytes count as 0-255; high 0x01 and low 0xF4
        // give 500.
        wired = ((high & 0xFF) << 8) + (low & 0xFF);
    }

    @JsonIgnore
    public int getHigh() {
        return (wired >> 8) & 0xFF;
    }

    @JsonIgnore
    public int getLow() {
        return wired & 0xFF;
    }

    /**
     * Set the rate from its Racom form: up to 128 it is the wired value, above
     * it grows as the square of the excess.
     */
    public void setValueForExp(int exp) {
        // For example, exp 138 gives 128 + 10 * 10 = 228.
        wired = exp <= 128 ? exp : 128 + (exp - 128) * (exp - 128);
    }

    @JsonIgnore
    public byte getExpByteVal() {
        if (wired <= 128) {
            // 0 is sent as 1; above 128 the square root is floored, so wired 228 gives 138 and 230
            // also gives 138.
            return (byte) Math.max(wired, 1);
        }
        return (byte) (128 + (int) Math.floor(Math.sqrt(wired - 128)));
    }
}
