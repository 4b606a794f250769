package com.dradelio.raapi.structures;

/**
 * Base NFC address which only contains addressing: extended house, house,
 * room and channel.
 *
 */
@StructureAnnotation(dataLength = 4)
public class BasicNfcDeviceAddress extends RaStructureImpl implements DeviceAddress {

    /**
     * This layout has no UID byte. Reads give 0 and writes are ignored, so DeviceAddress callers
     * need no special case.
     */
    @Override
    public int getUid() {
        return 0; //this device does not contain an option uid return 0
    }

    @Override
    public void setUid(int uid) {
        //this device does not contain an option uid do nothing
    }

    /**
     * One byte per field: 0 extended house, 1 house, 2 room, 3 channel.
     */
    @Override
    public int getExtendedHouse() {
        return getInt(0);
    }

    @Override
    public void setExtendedHouse(int extendedHouse) {
        setInt(0, extendedHouse);
    }

    @Override
    public int getHouse() {
        return getInt(1);
    }

    @Override
    public void setHouse(int house) {
        setInt(1, house);
    }

    @Override
    public int getRoom() {
        return getInt(2);
    }

    @Override
    public void setRoom(int room) {
        setInt(2, room);
    }

    @Override
    public int getChannel() {
        return getInt(3);
    }

    @Override
    public void setChannel(int channel) {
        setInt(3, channel);
    }
}
