package com.dradelio.action;

/**
 * A legacy command of one byte, the command alone.
 */
public abstract class RActionLegacy extends RActionCan {

    @Override
    public int getByteCount() {
        // Legacy frames are the command byte alone, with no payload to read or write.
        return 1;
    }

    @Override
    protected void putPayloadCan(byte[] data) {
    }

    @Override
    protected byte[] pullPayloadCan(byte[] input) {
        return input;
    }
}
