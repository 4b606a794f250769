/*
 * Holds an output's identity, as a unique id, room and channel, plus one check byte, and converts
 * it to and from payload bytes 1 to 5. Decoding passes bytes 1 to 4 to CanIdx in reverse order and
 * reads the three fields from it. Encoding builds a CanIdx from the fields, reverses its bytes and
 * copies them back starting at index 1, so both directions agree on byte order. toString shows the
 * three identity fields in hex.
 */
package com.dradelio.action;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.dradelio.raapi.CanIdx;
import com.dradelio.util.Raw;

/**
 * A command to set up this device's output
 *
 */
public class RActionSetup extends RActionCan {

    @JsonProperty("outputUniqueId")
    private int outputUniqueId;
    @JsonProperty("outputRoom")
    private int outputRoom;
    @JsonProperty("outputChannel")
    private int outputChannel;
    /**
     * Holds byte 5 as a value from 0 to 255 and writes it back unchanged. It takes no part in
     * equals, hashCode or toString, so two setups that differ only here are equal.
     */
    @JsonProperty("crc")
    private int crc;

    @Override
    protected void putPayloadCan(byte[] data) {
        // Byte 4 goes first and byte 1 last, the reverse of frame order, which is the order CanIdx
        // is given its bytes.
        byte[] outUniqueIdBytes = new byte[]{data[4], data[3], data[2], data[1]};
        CanIdx idx = new CanIdx(outUniqueIdBytes);
        outputUniqueId = idx.getUniqueId();
        outputRoom = idx.getRoom();
        outputChannel = idx.getChannel();
        // Masking with 0xFF turns the signed byte into an unsigned value; for example, byte -1
        // becomes 255.
        crc = data[5] & 0xFF;
    }

    @Override
    protected byte[] pullPayloadCan(byte[] input) {
        CanIdx idx = new CanIdx(outputUniqueId, outputRoom, outputChannel);
        // The copy length comes from idx.getLength(), so the input array has to extend past index
        // getLength(). A four-byte index fills bytes 1 to 4 and leaves byte 5 for the check value
        // written next.
        System.arraycopy(Raw.reverse(idx.getData()), 0, input, 1, idx.getLength());
        input[5] = (byte) (crc & 0xFF);
        return input;
    }

    @Override
    public int getCommand() {
        return 0x21;
    }

    @Override
    public int getByteCount() {
        return 6;
    }

    @Override
    public String toString() {
        return String.format("UID: %x Room: %x Channel: %x",
                getOutputUniqueId(),
                getOutputRoom(),
                getOutputChannel());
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
        final RActionSetup other = (RActionSetup) obj;
        if (this.outputUniqueId != other.outputUniqueId) {
            return false;
        }
        if (this.outputRoom != other.outputRoom) {
            return false;
        }
        return this.outputChannel == other.outputChannel;
    }

}
