package com.dradelio.action;

/**
 * Represent an action that has been sent over CAN
 *
 */
public abstract class RActionCan extends RActionImpl {
    
    protected abstract void putPayloadCan(byte[] data);
    
    protected abstract byte[] pullPayloadCan(byte[] input);
    
    
    /**
     * Populate the action from data
     *
     * @param data the payload data from the CAN packet
     */
    @Override
    final protected void putPayload(byte[] data) {
        // Arbitrary-size actions skip this check. For all others, fewer bytes than getByteCount
        // throw IllegalArgumentException before any field is read.
        if (!(this instanceof RActionArbitraryByteCount) && data.length < getByteCount()) {
            throw new IllegalArgumentException("Data too short "+getClass().getName());
        }
        this.putPayloadCan(data);    

    }    
    
    /**
     * Extract the data again from this action
     * @param input array to receive the payload
     * @return the filled array
     */
    @Override
    final protected byte[] pullPayload(byte[] input) {
        return this.pullPayloadCan(input);    
    }      
}
