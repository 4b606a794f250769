package com.dradelio.action;

/**
 * Carries only the command byte. The one-byte count covers byte 0, and no fields are read or
 * written.
 */
public class RActionAreYouThere extends RActionCan {

    /**
     * Get the command number of this action.
     * @return command number
     */
    @Override
    public int getCommand() {
        return 0xFB;
    }

    /**
     * Get the number of bytes required for this command.
     * @return number of bytes
     */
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
    
    /**
     * Get a description of this action.
     * @return string containing information about this action
     */
    @Override
    public String toString() {
        return  String.format("DeviceOnlineQuery");
    }

   
    
}
