/*
 * Models CAN command 0x22, a frame made of the command byte, a two-byte little-endian address and
 * up to five data bytes. As with the external EEPROM action, the byte count follows the payload
 * length and setByteCount is ignored. putPayloadCan decodes a received frame, and pullPayloadCan
 * builds a new frame without using the buffer passed in.
 */
package com.dradelio.action;

import java.util.Arrays;

public class RActionWriteInternalEeprom extends RActionCan implements RActionArbitraryByteCount {

    private int address;
    private byte[] payloadData;


    @Override
    public int getCommand() {
        return 0x22;
    }

    @Override
    public int getByteCount() {
        if (payloadData == null) {
            return 3;
        }
        return 3 + payloadData.length;
    }

    @Override
    public void setByteCount(int newByteCount) {
        //this is automatically deducted from the payload
    }

    @Override
    protected void putPayloadCan(byte[] data) {
        // Example: 0x34 and 0x12 at offsets 1 and 2 give address 0x1234. Bytes from offset 3
        // onward become the payload, and a frame under three bytes throws on the negative array
        // size.
        address = (data[1] & 0xff) + ((data[2] & 0xff) << 8);
        payloadData = new byte[data.length - 3];
        System.arraycopy(data, 3, payloadData, 0, payloadData.length);
    }

    @Override
    protected byte[] pullPayloadCan(byte[] input) {
        if (payloadData == null) {
            // Without a payload, an empty array is returned instead of an address-only frame.
            return new byte[0];
        }
        byte data[];
        data = new byte[3 + payloadData.length]; //command, 2 bytes address
        data[0] = (byte) (this.getCommand() & 0xff);
        data[1] = (byte) ((address) & 0xff);
        data[2] = (byte) ((address >> 8) & 0xff);
        System.arraycopy(payloadData, 0, data, 3, payloadData.length);
        return data;
    }

    public int getAddress() {
        return address;
    }

    public void setAddress(int address) {
        // Limited to 0xFFFF because only two address bytes are encoded.
        if (address < 0 || address > 0xFFFF) {
            throw new IllegalArgumentException("Address must be between 0-65535");
        }
        this.address = address;
    }

    public byte[] getPayloadData() {
        return payloadData;
    }

    public void setPayloadData(byte[] payloadData) {
        if (payloadData == null || payloadData.length == 0) {
            throw new IllegalArgumentException("Payload data must be set");
        }
        // Up to five bytes are allowed, so the frame never exceeds eight bytes; the caller's array
        // is stored as is.
        if (payloadData.length > 5) {
            throw new IllegalArgumentException("Payload data exceeded maximum length");
        }
        this.payloadData = payloadData;
    }

    @Override
    public int hashCode() {
        int hash = super.hashCode();
        hash = 67 * hash + this.address;
        hash = 67 * hash + Arrays.hashCode(this.payloadData);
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
        final RActionWriteInternalEeprom other = (RActionWriteInternalEeprom) obj;
        if (this.address != other.address) {
            return false;
        }
        if (!Arrays.equals(this.payloadData, other.payloadData)) {
            return false;
        }
        return true;
    }

}
