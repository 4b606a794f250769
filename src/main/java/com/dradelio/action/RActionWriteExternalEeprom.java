/*
 * Models CAN command 0x23, whose frame is the command byte, a three-byte little-endian address and
 * then the data bytes. The frame length follows the payload, so getByteCount derives it and
 * setByteCount has no effect. putPayloadCan fills address and payload from a received frame.
 * pullPayloadCan ignores the buffer it is given and builds a new frame of exactly getByteCount
 * bytes.
 */
package com.dradelio.action;

import java.util.Arrays;

/**
 * Writes payload data to the external EEprom at a 3 byte address.
 */
public class RActionWriteExternalEeprom extends RActionCan implements RActionArbitraryByteCount {

    private int address;
    private byte[] payloadData;
    private boolean eBit;

    @Override
    public int getCommand() {
        return 0x23;
    }

    @Override
    public int getByteCount() {
        if (payloadData == null) {
            return 4;
        }
        return 4 + payloadData.length;
    }

    @Override
    public void setByteCount(int newByteCount) {
        //this is automatically deducted from the payload
    }

    @Override
    protected void putPayloadCan(byte[] data) {
        // Example: bytes 0xCD, 0xAB and 0x02 at offsets 1 to 3 give address 0x2ABCD. Everything
        // from offset 4 onward becomes the payload, and a frame shorter than four bytes makes the
        // array size negative and throws.
        address = (data[1] & 0xff) + ((data[2] & 0xff) << 8) + ((data[3] & 0xff) << 16);
        payloadData = new byte[data.length - 4];
        System.arraycopy(data, 4, payloadData, 0, payloadData.length);
    }

    @Override
    protected byte[] pullPayloadCan(byte[] input) {
        if (payloadData == null) {
            // With no payload set, an empty array is returned rather than a frame carrying only an
            // address.
            return new byte[0];
        }
        byte data[];
        data = new byte[4 + payloadData.length]; //command, 3 bytes address
        data[0] = (byte) (this.getCommand() & 0xff);
        data[1] = (byte) ((address) & 0xff);
        data[2] = (byte) ((address >> 8) & 0xff);
        data[3] = (byte) ((address >> 16) & 0xff);
        System.arraycopy(payloadData, 0, data, 4, payloadData.length);
        return data;
    }

    public int getAddress() {
        return address;
    }

    public void setAddress(int address) {
        // The two-argument overload also goes through this check before it masks the value, so it
        // rejects the same inputs.
        if (address < 0 || address > 0xFFFFFF) {
            throw new IllegalArgumentException("Address must be between 0-0xffffff");
        }
        this.address = address;
    }

    /**
     * Set address keeping only its low 16 bits and setting the E bit (0x10000).
     *
     * @param address the address
     * @param nfcExtendedWrite not used, the E bit is always set
     */
    public void setAddress(int address, boolean nfcExtendedWrite) {
        setAddress(address);
        this.address &= 0x0000FFFF;
        this.address |= 0x00010000;
    }

    /**
     * Tests bit 16 only, so an address above 0xFFFF set through the single-argument setter, for
     * example 0x1ABCD, also reports true.
     */
    public boolean isNfcExtendedWrite() {
        return (this.address & 0x00010000) != 0;
    }

    public byte[] getPayloadData() {
        return payloadData;
    }

    public void setPayloadData(byte[] payloadData) {
        if (payloadData == null || payloadData.length == 0) {
            throw new IllegalArgumentException("Payload data must be set");
        }
        // One to four bytes are allowed, so a full frame is at most eight bytes; the caller's
        // array is kept by reference, not copied.
        if (payloadData.length > 4) {
            throw new IllegalArgumentException("Payload data exceeded maximum length");
        }
        this.payloadData = payloadData;
    }

    @Override
    public int hashCode() {
        int hash = super.hashCode();
        hash = 37 * hash + this.address;
        hash = 37 * hash + Arrays.hashCode(this.payloadData);
        hash = 37 * hash + (this.eBit ? 1 : 0);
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
        final RActionWriteExternalEeprom other = (RActionWriteExternalEeprom) obj;
        if (this.address != other.address) {
            return false;
        }
        if (this.eBit != other.eBit) {
            return false;
        }
        if (!Arrays.equals(this.payloadData, other.payloadData)) {
            return false;
        }
        return true;
    }

}
