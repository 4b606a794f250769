/*
 * Finds a room's group master number and checks room and channel lists for a match.
 */
package com.dradelio.util;

import com.dradelio.raapi.RoomChannel;

import java.util.List;

public class Helper {

    /**
     * Rounds the room down to a multiple of four, for example 7 to 4 and 8 to 8. Negative rooms
     * reach a negative multiple of four and are then clamped to 0.
     */
    public static int getGroupMasterForRoom(int room) {
        int groupmaster = room;
        for (int i = 0; i < 4; i++) {
            if (groupmaster % 4 == 0) {
                break;
            }
            groupmaster--;
        }
        if (groupmaster < 0) {
            groupmaster = 0;
        }
        return groupmaster;
    }

    private static boolean objectsEqual(Object first, Object second) {
        return (first == second) || ((first != null) && first.equals(second));
    }

    /**
     * An empty firstList gives true. Otherwise the result is true only if that entry's room and
     * channel equal those of some entry in secondList, with null-safe comparison.
     */
    public static boolean RoomChannelArrayEqual(List<? extends RoomChannel> firstList, List<? extends RoomChannel> secondList) {
        // Only the first entry of firstList is looked up in secondList
        for (RoomChannel first : firstList) {
            for (RoomChannel second : secondList) {
                if (objectsEqual(first.getRoom(), second.getRoom()) && objectsEqual(first.getChannel(), second.getChannel())) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
