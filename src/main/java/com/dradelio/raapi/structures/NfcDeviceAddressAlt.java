/*
 * Gives the same DeviceAddress accessors as NfcDeviceAddress over 7 bytes, but with a different
 * layout. The uid takes bytes 0-1, room bytes 2-3, channel byte 4, house byte 5 and extended house
 * byte 6. Only room and channel share positions with the other class, so the class picked must
 * match the bytes being wrapped.
 */
package com.dradelio.raapi.structures;

@StructureAnnotation(dataLength = 7)
public class NfcDeviceAddressAlt extends RaStructureImpl implements DeviceAddress {

    public int getExtendedHouse() {
        return getInt(6);
    }

    public void setExtendedHouse(int extendedHouse) {
        setInt(6, extendedHouse);
    }

    public int getHouse() {
        return getInt(5);
    }

    public void setHouse(int house) {
        setInt(5, house);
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
        return getIntStartingAt(0, 0, 16);

    }

    public void setUid(int uid) {
        setIntStartingAt(0, 0, uid, 16);
    }

}
