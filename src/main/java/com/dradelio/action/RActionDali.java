/*
 * Holds a DALI request as flags, a DALI command and two data bytes, kept at payload offsets 1-4
 * and read and written with Raw in that order. Offset 0 is not touched, and a byte count of 5
 * makes RActionCan.putPayload reject shorter arrays.
 */
package com.dradelio.action;

import com.dradelio.util.Raw;

public class RActionDali extends RActionCan {

    private int flags;

    private int daliCommand;

    private int byte1;

    private int byte2;

    @Override
    public int getCommand() {
        return 0x60;
    }

    @Override
    public int getByteCount() {
        return 5;
    }

    @Override
    protected void putPayloadCan(byte[] data) {
        flags = Raw.getInt(data, 1);
        daliCommand = Raw.getInt(data, 2);
        byte1 = Raw.getInt(data, 3);
        byte2 = Raw.getInt(data, 4);
    }

    /**
     * Writes into the caller's array and returns that same array, so it must hold at least five
     * bytes.
     */
    @Override
    protected byte[] pullPayloadCan(byte[] input) {
        Raw.setInt(input, 1, flags);
        Raw.setInt(input, 2, daliCommand);
        Raw.setInt(input, 3, byte1);
        Raw.setInt(input, 4, byte2);
        return input;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public int getDaliCommand() {
        return daliCommand;
    }

    public void setDaliCommand(int daliCommand) {
        this.daliCommand = daliCommand;
    }

    public int getByte1() {
        return byte1;
    }

    public void setByte1(int byte1) {
        this.byte1 = byte1;
    }

    public int getByte2() {
        return byte2;
    }

    public void setByte2(int byte2) {
        this.byte2 = byte2;
    }

    
}
