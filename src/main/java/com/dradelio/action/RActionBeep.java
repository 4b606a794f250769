/*
 * Beep action: a one-byte frame that holds only its command, so there is no payload to read or
 * write.
 */
package com.dradelio.action;

/**
 * Beep command.
 *
 */
public class RActionBeep extends RActionCan {

    @Override
    public int getCommand() {
        return 0x2B;
    }

    @Override
    public int getByteCount() {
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
