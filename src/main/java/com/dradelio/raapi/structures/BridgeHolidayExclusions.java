/*
 * A room bit set over 128 bytes (1024 rooms) whose inherited bits are read inverted. A room counts
 * as excluded when its stored bit is clear, and excluding a room clears that bit.
 */
package com.dradelio.raapi.structures;

@StructureAnnotation(dataLength = 128)
public class BridgeHolidayExclusions extends RoomEnables {

    @Override
    public int getLength() {
        return 1024;
    }

    @Override
    public boolean isRoomSet(int room) {
        return !super.isRoomSet(room);
    }

    public boolean isRoomExcluded(int room) {
        return isRoomSet(room);
    }

    @Override
    public void setRoomSet(int room, boolean val) {
        super.setRoomSet(room, !val);
    }

    public void setRoomExcluded(int room, boolean val) {
        setRoomSet(room, val);
    }
}
