package com.dradelio.action;

import com.dradelio.util.Raw;

/**
 * Use this action to send a raw Raklink command and data to path(s) on the hub.
 */
public class RActionRaklinkRaw extends RActionCan {

    /**
     * Each field is one payload byte, 1 to 7, of the 8-byte frame in declaration order. Byte 0 is
     * not touched here.
     */
    private int box;
    private int boxChannel;
    private int instruction;
    private int data1;
    private int data2;
    private int data3;
    private int data4;

    /**
     * Create new Action
     */
    public RActionRaklinkRaw() {
    }

    @Override
    public int getCommand() {
        return 0xf6;
    }

    @Override
    public int getByteCount() {
        return 8;
    }

    @Override
    protected void putPayloadCan(byte[] data) {
        // Keep this order in step with pullPayloadCan.
        box = Raw.getInt(data, 1);
        boxChannel = Raw.getInt(data, 2);
        instruction = Raw.getInt(data, 3);
        data1 = Raw.getInt(data, 4);
        data2 = Raw.getInt(data, 5);
        data3 = Raw.getInt(data, 6);
        data4 = Raw.getInt(data, 7);
    }

    @Override
    protected byte[] pullPayloadCan(byte[] input) {
        Raw.setInt(input, 1, box);
        Raw.setInt(input, 2, boxChannel);
        Raw.setInt(input, 3, instruction);
        Raw.setInt(input, 4, data1);
        Raw.setInt(input, 5, data2);
        Raw.setInt(input, 6, data3);
        Raw.setInt(input, 7, data4);
        return input;
    }

    public int getBox() {
        return box;
    }

    /**
     * Set the box that the message should be sent to. By default replyExpected
     * will be false.
     *
     * @param box - a valid box number (< 128)
     */
    public void setBox(int box) {
        // Stores the value unmasked, so bit 7 of the argument passes through as the reply flag.
        this.box = box;
    }

    /**
     * Set the box that the message should be sent to. Accepts a boolean that
     * sets the replyExpected flag, indicating whether a response/reply is
     * expected from the box/device.
     *
     * @param box - a valid box number (< 128)
     * @param replyExpected - true for when a reply is expected from the
     * box/device
     */
    public void setBox(int box, boolean replyExpected) {
        // The low 7 bits are the box number and bit 7 is the reply flag. Box 5 with a reply gives
        // 0x85. Box 200 (0xC8) is masked to 0x48.
        this.box = (box & 0x7f);
        this.box |= replyExpected ? 0x80 : 0;
    }

    /**
     * Sets the box to the all boxes address.
     */
    public void setAllBoxes() {
        // Replaces the whole box byte, including bit 7.
        box = 0xAB;
    }

    /**
     * Sets the box channel to the motherboard channel.
     */
    public void setMotherboardChannel() {
        // Replaces whatever channel was set before.
        boxChannel = 0xAA;
    }

    public int getBoxChannel() {
        return boxChannel;
    }

    /**
     * Use this to specify which channel is to be sent the Raklink message.
     *
     * @param boxChannel the channel that the message should be delivered.
     */
    public void setBoxChannel(int boxChannel) {
        this.boxChannel = boxChannel;
    }

    public int getInstruction() {
        return instruction;
    }

    public void setInstruction(int instruction) {
        this.instruction = instruction;
    }

    public int getData1() {
        return data1;
    }

    public void setData1(int data1) {
        this.data1 = data1;
    }

    public int getData2() {
        return data2;
    }

    public void setData2(int data2) {
        this.data2 = data2;
    }

    public int getData3() {
        return data3;
    }

    public void setData3(int data3) {
        this.data3 = data3;
    }

    public int getData4() {
        return data4;
    }

    public void setData4(int data4) {
        this.data4 = data4;
    }

    @Override
    public int hashCode() {
        // Starts from super.hashCode because equals also requires super.equals.
        int hash = super.hashCode();
        hash = 71 * hash + box;
        hash = 71 * hash + boxChannel;
        hash = 71 * hash + instruction;
        hash = 71 * hash + data1;
        hash = 71 * hash + data2;
        hash = 71 * hash + data3;
        hash = 71 * hash + data4;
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
        final RActionRaklinkRaw other = (RActionRaklinkRaw) obj;
        if (this.box != other.box) {
            return false;
        }
        if (this.boxChannel != other.boxChannel) {
            return false;
        }
        if (this.instruction != other.instruction) {
            return false;
        }
        if (this.data1 != other.data1) {
            return false;
        }
        if (this.data2 != other.data2) {
            return false;
        }
        if (this.data3 != other.data3) {
            return false;
        }
        if (this.data4 != other.data4) {
            return false;
        }
        return true;
    }

}
