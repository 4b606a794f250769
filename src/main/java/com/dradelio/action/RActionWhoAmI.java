/*
 * Carries the payload of CAN command 0xF8: a flags value at offset 1 and a CAN index at offsets 2
 * to 5 that is split into unique id, room and channel. putPayloadCan decodes a received payload
 * into the four fields, and pullPayloadCan encodes them back into a buffer the caller supplies. A
 * decode followed by an encode restores the same byte layout. The fields are exposed to Jackson by
 * their property names and take part in equals and hashCode along with the base class state.
 */
package com.dradelio.action;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.dradelio.raapi.CanIdx;
import com.dradelio.util.Raw;

public class RActionWhoAmI extends RActionCan {

    @JsonProperty("flags")
    private int flags;
    @JsonProperty("outputUniqueId")
    private int outputUniqueId;
    @JsonProperty("outputRoom")
    private int outputRoom;
    @JsonProperty("outputChannel")
    private int outputChannel;

    @Override
    protected void putPayloadCan(byte[] data) {
        // Offset 0 is not read here; the array must hold at least six bytes, matching
        // getByteCount, or indexing offset 5 throws.
        flags = Raw.getInt(data, 1);
        // the CAN index is stored byte-reversed at offsets 2-5
        byte[] reversed = new byte[4];        
        reversed[0] = data[5];
        reversed[1] = data[4];
        reversed[2] = data[3];
        reversed[3] = data[2];                
        // Example: payload bytes 0x11 0x22 0x33 0x44 at offsets 2 to 5 reach CanIdx as 0x44 0x33
        // 0x22 0x11.
        CanIdx idx = new CanIdx(reversed);
        
        outputUniqueId = idx.getUniqueId();
        outputRoom = idx.getRoom();
        outputChannel = idx.getChannel();
    }

    @Override
    protected byte[] pullPayloadCan(byte[] input) {
        Raw.setInt(input, 1, flags);
        // Mirrors the decode: CanIdx byte 0 goes to offset 5 and byte 3 to offset 2, so the buffer
        // must be at least six bytes long; offsets beyond 5 are left untouched.
        CanIdx idx = new CanIdx(outputUniqueId, outputRoom, outputChannel);
        input[5] = idx.getData()[0];
        input[4] = idx.getData()[1];
        input[3] = idx.getData()[2];
        input[2] = idx.getData()[3];  
        
        return input;
    }

    @Override
    public int getCommand() {
        return 0xF8;
    }

    @Override
    public int getByteCount() {
        // Command byte at offset 0, flags at 1 and the four CanIdx bytes at 2 to 5.
        return 6;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public int getOutputUniqueId() {
        return outputUniqueId;
    }

    public void setOutputUniqueId(int outputUniqueId) {
        this.outputUniqueId = outputUniqueId;
    }

    public int getOutputRoom() {
        return outputRoom;
    }

    public void setOutputRoom(int outputRoom) {
        this.outputRoom = outputRoom;
    }

    public int getOutputChannel() {
        return outputChannel;
    }

    public void setOutputChannel(int outputChannel) {
        this.outputChannel = outputChannel;
    }

    @Override
    public int hashCode() {
        int hash = super.hashCode();
        hash = 29 * hash + this.flags;
        hash = 29 * hash + this.outputUniqueId;
        hash = 29 * hash + this.outputRoom;
        hash = 29 * hash + this.outputChannel;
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
        final RActionWhoAmI other = (RActionWhoAmI) obj;
        if (this.flags != other.flags) {
            return false;
        }
        if (this.outputUniqueId != other.outputUniqueId) {
            return false;
        }
        if (this.outputRoom != other.outputRoom) {
            return false;
        }
        if (this.outputChannel != other.outputChannel) {
            return false;
        }
        return true;
    }

}
