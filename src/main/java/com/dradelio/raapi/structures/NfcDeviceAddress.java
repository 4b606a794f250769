/*
 * Lays out a 7-byte device address: extended house at byte 0, house at byte 1, a 16-bit room at
 * bytes 2-3, channel at byte 4 and a 16-bit uid at bytes 5-6. Unlike most structures here, its
 * setters write the bytes without firing any property change.
 */
package com.dradelio.raapi.structures;

@StructureAnnotation(dataLength = 7)
public class NfcDeviceAddress extends RaStructureImpl implements DeviceAddress {

    public int getExtendedHouse() {
        return getInt(0);
    }

    public void setExtendedHouse(int extendedHouse) {
        setInt(0, extendedHouse);
    }

    public int getHouse() {
        return getInt(1);
    }

    public void setHouse(int house) {
        setInt(1, house);
    }

    public int getRoom() {
        return getIntStartingAt(2, 0, 16);

    }

    public void setRoom(int room) {
        setIntStartingAt(2, 0, room, 16);
    }

    public int getChannel() {
        return getInt(4);
    }

    public void setChannel(int channel) {
        setInt(4, channel);
    }

    public int getUid() {
        return getIntStartingAt(5, 0, 16);

    }

    public void setUid(int uid) {
        setIntStartingAt(5, 0, uid, 16);
    }

}
