/*
 * Asks the hub to reset with command 0xf4, using a fixed sequence 0x00, 0xAA, 0x55 in bytes 1 to 3
 * of a 4-byte frame.
 */
package com.dradelio.action;

/**
 * Fire this to reset the hub
 */
public class RActionReset extends RActionCan {

    private boolean valid = true;

    public RActionReset() {
    }

    @Override
    public int getCommand() {
        return 0xf4;
    }

    @Override
    public int getByteCount() {
        return 4;
    }

    @Override
    protected void putPayloadCan(final byte[] data) {
        // A frame shorter than four bytes, or one carrying any other sequence, is marked not
        // valid.
        valid = (data.length > 3)
                && ((data[1] & 0xff) == 0x00)
                && ((data[2] & 0xff) == 0xaa)
                && ((data[3] & 0xff) == 0x55);
    }

    @Override
    protected byte[] pullPayloadCan(final byte[] data) {
        // An invalid action leaves those bytes as they were passed in.
        if (valid && data.length > 3) {
            data[1] = 0;
            data[2] = (byte) 0xaa;
            data[3] = (byte) 0x55;
        }
        return data;
    }

}
