/*
 * Encodes and decodes CAN command 0x0b, which carries a 24-bit address in offsets 1 to 3, least
 * significant byte first, and one byte of channel data at offset 4. The setters reject values
 * outside those widths, while putPayloadCan assigns the fields straight from the received bytes
 * without that check.
 */
package com.dradelio.action;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.dradelio.util.Raw;

public class RActionWriteChannelData extends RActionCan {


    @JsonProperty("address")
    private int address;
    @JsonProperty("channelData")
    private int channelData;
    
    @Override
    public int getCommand() {
        return 0x0b;
    }

    @Override
    protected void putPayloadCan(byte payloadData[]) {
        // Example: 0x56, 0x34 and 0x12 read at offsets 1 to 3 combine into address 0x123456.
        address = Raw.getInt(payloadData, 1);
        address += (Raw.getInt(payloadData, 2) << 8);
        address += (Raw.getInt(payloadData, 3) << 16);
        channelData = Raw.getInt(payloadData, 4);
    }

    @Override
    protected byte[] pullPayloadCan(byte[] data) {
        // Each value is masked to one byte before writing; the buffer must cover offsets 0 to 4,
        // since getByteCount reports five bytes.
        Raw.setInt(data, 1, address & 0xff);
        Raw.setInt(data, 2, (address >> 8) & 0xff);
        Raw.setInt(data, 3, (address >> 16) & 0xff);
        Raw.setInt(data, 4, channelData & 0xff);
        return data;
    }

    @Override
    public int getByteCount() {
        return 5;
    }

    public int getAddress() {
        return address;
    }

    public void setAddress(int address) {
        // The range 0 to 0xFFFFFF matches the three address bytes written by pullPayloadCan, so
        // the masking there loses no bits.
        if ((address < 0) || (address > 0xFFFFFF)) {
            throw new IllegalArgumentException("Address out of range");
        } else {
            this.address = address;
        }
    }

    public int getChannelData() {
        return channelData;
    }

    public void setChannelData(int data) {
        // Limited to 0 to 0xFF because only one byte is sent.
        if ((data < 0) || (data > 0x00FF)) {
            throw new IllegalArgumentException("Channel data out of range");
        } else {
            this.channelData = data;
        }
    }

    @Override
    public String toString() {
        return "RActionWriteChannelData{" + "address=" + address + ", data=" + channelData + '}';
    }

    @Override
    public int hashCode() {
        int hash = super.hashCode();
        hash = 13 * hash + this.address;
        hash = 13 * hash + this.channelData;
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
        final RActionWriteChannelData other = (RActionWriteChannelData) obj;
        if (this.address != other.address) {
            return false;
        }
        if (this.channelData != other.channelData) {
            return false;
        }
        return true;
    }

}
