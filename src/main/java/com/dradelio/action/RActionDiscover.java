package com.dradelio.action;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.dradelio.util.Raw;

public class RActionDiscover extends RActionCan {

    @JsonProperty("repole")
    private boolean repole;

    @JsonProperty("deviceType")
    private int deviceType;

    /**
     * Get the command number of this action.
     * @return command number
     */
    @Override
    public int getCommand() {
        return 0xF7;
    }

    /**
     * Get the number of bytes required for this command.
     * @return number of bytes
     */
    @Override
    public int getByteCount() {
        return 3;
    }

    @Override
    protected void putPayloadCan(byte[] data) {
        // Only bit 0 of byte 1 is read, so the other bits of that byte are ignored.
        repole = Raw.getBit(data, 1, 0);
        deviceType = Raw.getInt(data, 2);
    }

    @Override
    protected byte[] pullPayloadCan(byte[] input) {
        // Writes the whole byte as 0 or 1, clearing any other bits. Only the low 8 bits of
        // deviceType are kept.
        input[1] = (byte)(repole?1:0);
        input[2] = (byte)(deviceType&0xFF);
        return input;
    }

    public boolean isRepole() {
        return repole;
    }

    public void setRepole(boolean repole) {
        this.repole = repole;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

        
}
