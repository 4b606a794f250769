/*
 * Decodes an eight-byte contacts status reply: byte 0 holds the device state, bytes 1 and 2 hold
 * key bits, and bytes 4 to 7 hold a big-endian uptime.
 */
package com.dradelio.raapi.structures;

@StructureAnnotation(dataLength = 8)
public class CanReqStatusContacts extends CanReqStatus {

    public DevState getDeviceState() {
        return DevState.getState(getInt(0));
    }

    public boolean getKey(int pos) {
        if (pos < 0 || pos > 15) {
            throw new IllegalArgumentException("pos must be between 0-15");
        }
        // Positions 0-4 map to bits 1-5 of byte 1 and positions 5-9 to bits 1-5 of byte 2, while
        // 10-15 pass the range check and return false.
        switch (pos) {
            case 0:
                return getBit(1, 1);
            case 1:
                return getBit(1, 2);
            case 2:
                return getBit(1, 3);
            case 3:
                return getBit(1, 4);
            case 4:
                return getBit(1, 5);
            case 5:
                return getBit(2, 1);
            case 6:
                return getBit(2, 2);
            case 7:
                return getBit(2, 3);
            case 8:
                return getBit(2, 4);
            case 9:
                return getBit(2, 5);
        }
        return false;
    }

    public Long getUptime() {
        if (fData.length != 8) {
            return null;
        }
        long val = 0;
        val += fData[7] & 0xFF;
        val += (fData[6] & 0xFF) << 8;
        val += (fData[5] & 0xFF) << 16;
        val += (fData[4] & 0xFF) << 24;
        return val;
    }
}
