/*
 * Views a 23-byte buffer as three tables: five 16-bit room entries in bytes 0-9, five one-byte
 * channel offsets in bytes 10-14, and eight channel-map bytes in bytes 15-22. Each setter first
 * reads the old value, then writes through the inherited helpers, then fires a property change
 * under the matching constant. The listeners therefore receive both the old and the new value.
 * getChannelsForRoomIndex only reads the channel table and counts the matching entries.
 */
package com.dradelio.raapi.structures;

@StructureAnnotation(dataLength = 23)
public class MultiRoomSmallMap extends RaStructureImpl {

    public static final String PROP_ROOMMAP = "PROP_ROOMMAP";
    public static final String PROP_CHANNELOFFSET = "PROP_CHANNELOFFSET";
    public static final String PROP_CHANNELMAP = "PROP_CHANNELMAP";

    public int getChannelCount() {
        return 8;
    }

    public int getRoomMap(int index) {
        if (index < 0 || index > 4) {
            throw new IllegalArgumentException("Only 5 Rooms");
        }

        // Room i takes two bytes starting at byte 2*i, so index 4 reads bytes 8-9, the last two
        // before the offset table.
        return getIntStartingAt(index * 2, 0, 16);
    }

    public void setRoomMap(int index, int room) {
        if (index < 0 || index > 4) {
            throw new IllegalArgumentException("Only 5 Rooms");
        }
        int oldRoomMap = getRoomMap(index);
        setIntStartingAt(index * 2, 0, room, 16);
        propertyChangeSupport.firePropertyChange(PROP_ROOMMAP, oldRoomMap, room);
    }

    public byte getChannelOffset(int index) {
        if (index < 0 || index > 4) {
            throw new IllegalArgumentException("Only 5 Rooms");
        }

        // Index 0 maps to byte 10 and index 4 to byte 14. The raw Java byte is returned, so stored
        // values above 127 come back negative.
        return fData[index + 10];
    }

    public void setChannelOffset(int index, byte channelOffset) {
        if (index < 0 || index > 4) {
            throw new IllegalArgumentException("Only 5 Rooms");
        }
        int oldChannelOffset = getChannelOffset(index);
        fData[index + 10] = channelOffset;
        propertyChangeSupport.firePropertyChange(PROP_CHANNELOFFSET, oldChannelOffset, channelOffset);

    }

    public int getChannelMap(int index) {
        if (index < 0 || index > 7) {
            throw new IllegalArgumentException("Only 8 Channels");
        }

        // Channel i sits at byte 15+i, so index 7 reads byte 22, the last byte of the 23-byte
        // buffer.
        return getInt(index + 15);
    }

    public void setChannelMap(int index, int channelMap) {
        if (index < 0 || index > 7) {
            throw new IllegalArgumentException("Only 8 Channels");
        }
        int oldChannelMap = getChannelMap(index);
        setInt(index + 15, channelMap);
        propertyChangeSupport.firePropertyChange(PROP_CHANNELMAP, oldChannelMap, channelMap);

    }

    public int getChannelsForRoomIndex(int roomIndex) {
        int count = 0;
        // This does no range check on roomIndex. A value that no channel byte holds simply returns
        // 0, and a room used by three channels returns 3.
        for (int i = 0; i < getChannelCount(); i++) {
            int channelMap = getChannelMap(i);
            if (channelMap == roomIndex) {
                count++;
            }
        }

        return count;
    }

}
