/*
 * Treats the 32 data bytes as 256 bits, one enable bit for each room from 0 to 255, read and
 * written through Raw.
 */
package com.dradelio.raapi.structures;

import com.dradelio.util.Raw;

@StructureAnnotation(dataLength = 32)
public class RoomEnables extends RaStructureImpl {

    public int getLength() {
        return 256;
    }

    public boolean isRoomSet(int room) {
        // Any room outside 0 to 255 reports true; for example, room 300 or room -1 counts as set.
        if (room < 0 || room > getLength() - 1) {
            return true;
        }
        return Raw.getBit(fData, room);
    }

    public boolean isRoomEnabled(int room) {
        return isRoomSet(room);
    }

    public void setRoomSet(int room, boolean set) {
        // No range check is done here, unlike isRoomSet.
        Raw.setBitLong(fData, room, set);
    }

    public void setRoomEnabled(int room, boolean enabled) {
        setRoomSet(room, enabled);
    }
}
