/*
 * Reads and writes an action record placed at a byte offset that each subclass picks through
 * getActionStart. Every accessor adds a fixed offset to that start: the byte count at +0, the room
 * from +1, the channel at +2, the command at +3 and the data bytes at +4 to +7. The static arrays
 * hold display labels for the actions, macros, scenes and audio commands.
 * getQuickTextWithRoomFinal turns the record into text by naming its room and channel and then
 * passing the bytes from the action start to CanFriendlyNamer.
 */
package com.dradelio.raapi.structures;

import com.dradelio.raapi.CanFriendlyNamer;
import com.dradelio.raapi.Room;

public abstract class ActionStructure extends RaStructureImpl {

    public static final String[] holidayActions = {"Stop Playback", "Start Playback", "Start Record", "Stop Record"};
    public static final String[] macroActions = {"Stop", "Start", "Pause", "Continue"};
    public static final String[] macroIDs = new String[60];

    static {
        // Fills the labels Macro 1 through Macro 60, so index 0 holds Macro 1 and index 59 holds
        // Macro 60.
        for (int i = 1; i < 61; i++) {
            macroIDs[i - 1] = "Macro " + i;
        }
    }
    public static final String[] sceneList = {"Off", "Scene 1", "Scene 2", "Scene 3", "Scene 4", "Scene 5", "Scene 6", "Scene 7", "Scene 8", "Scene 9", "Scene 10", "Scene 11", "Scene 12", "Scene 13", "Scene 14", "Scene 15", "Scene 16"};
    public static final String[] toggleBetween = {"Level", "Scene 1", "Scene 2", "Scene 3", "Scene 4", "Scene 5", "Scene 6", "Scene 7", "Scene 8", "Scene 9", "Scene 10", "Scene 11", "Scene 12", "Scene 13", "Scene 14", "Scene 15", "Scene 16"};
    public static final String[] audioActions = {"Set Mute", "Clear Mute", "Toggle Mute", "Pause", "Play", "Previous Track", "Next Track", "Set Volume", "Volume Step Up", "Volume Step Down", "Toggle Play/Pause"};

    public abstract int getActionStart();

    public int getActionRoom() {
        // The room is read with a width argument of 10, so its value runs from 0 to 1023.
        return getLEndIntStartingAt(getActionStart() + 1, 0, 10);
    }

    public void setActionRoom(int room) {
        setLEndIntStartingAt(getActionStart() + 1, 0, room, 10);
    }

    /**
     * Writes only the command byte and leaves the byte-count field at the action start as it was.
     */
    public void setActionNoByteCount(int c) {
        setInt(getActionStart() + 3, c);
    }

    public void setByteCount(int byteCount) {
        setIntStartingAt(getActionStart() + 0, 2, byteCount, 4);
    }

    public int getAction() {
        return getInt(getActionStart() + 3);
    }

    public void setAction(int c) {
        setInt(getActionStart() + 3, c);
    }

    public int getActionChannel() {
        return getInt(getActionStart() + 2);
    }

    public void setActionChannel(int c) {
        setInt(getActionStart() + 2, c);
    }

    public int getByteD1() {
        return getInt(getActionStart() + 4);
    }

    public void setByteD1(int d1) {
        setInt(getActionStart() + 4, d1);
    }

    public int getByteD2() {
        return getInt(getActionStart() + 5);
    }

    public void setByteD2(int d2) {
        setInt(getActionStart() + 5, d2);
    }

    public int getByteD3() {
        return getInt(getActionStart() + 6);
    }

    public void setByteD3(int d3) {
        setInt(getActionStart() + 6, d3);
    }

    public int getByteD4() {
        return getInt(getActionStart() + 7);
    }

    public void setByteD4(int d4) {
        setInt(getActionStart() + 7, d4);
    }

    /*
     * action data is at most 8 bytes, limited by the bytes remaining after the action command offset
     */
    public byte[] getActionData() {
        // The length is capped at 8 and at the bytes left after the command byte. For a 16-byte
        // record with start 5, the command sits at byte 8 and 16 - 8 = 8 bytes are returned.
        byte[] result = new byte[Math.min(8, fData.length - (getActionStart() + 3))];
        System.arraycopy(fData, this.getActionStart() + 3, result, 0, result.length);
        return result;
    }

    public void setActionData(byte[] in) {
        setActionData(in, 0, in.length);
    }

    public void setActionData(byte[] in, int offset, int len) {
        if (len > 8)
            len = 8; //can't be more than 8

        //clear all bytes including ones we'll not overwrite
        for (int i = getActionStart() + 3; i < fData.length; i++)
            fData[i] = 0;

        // The copy comes after the clearing loop, so a shorter payload leaves zeros past its end
        // instead of old bytes. The caller must supply at least len bytes from offset.
        System.arraycopy(in, offset, fData, this.getActionStart() + 3, len);
    }

    public void getQuickTextWithRoom(StringBuilder sb, Room currentRoomOptional, boolean html) {
        getQuickTextWithRoomFinal(sb, currentRoomOptional, false, html);
    }

    final public void getQuickTextWithRoomFinal(StringBuilder sb, Room currentRoomOptional, boolean room1023MeansBroadcast, boolean html) {
        try {
            int start = getActionStart();

            int aRoom = getActionRoom();
            int aChannel = getActionChannel();

            // Room 1023 with channel 0 gets no room or channel prefix; any other pair is named
            // first and followed by a space.
            if ((aRoom != 1023) || (aChannel != 0)) {
                CanFriendlyNamer.getFriendlyRoomChannel(sb, aRoom, aChannel, currentRoomOptional, false, false, html);
                sb.append(" ");
            }

            CanFriendlyNamer.actionPayloadToString(sb, fData, start, false, null);
        } catch (Throwable e) {
            // Any failure while formatting is written into the text as its message instead of
            // being thrown.
            sb.append(e.getMessage());
        }
    }
}
