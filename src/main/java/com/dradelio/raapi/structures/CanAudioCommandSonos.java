/*
 * Maps each command code to one audio command, except code 0x00, which splits into set and clear
 * mute by data value 1 or 0. toString returns the description.
 */
package com.dradelio.raapi.structures;

public enum CanAudioCommandSonos implements CanAudioCommand {

    SET_MUTE(0x00, "Set Mute", 1), CLEAR_MUTE(0x00, "Clear Mute", 0), TOGGLE_MUTE(0x01, "Toggle Mute", null), PAUSE(0x02, "Pause", null), PLAY(0x03, "Play", null), PREV(0x04, "Previous Track", null), NEXT(0x05, "Next Track", null), VOLUME_SET(0x06, "Set Volume", null), VOLUME_UP(0x07, "Volume Step Up", null), VOLUME_DOWN(0x08, "Volume Step Down", null), TOGGLE_PLAY(0x09, "Toggle Play/Pause", null);

    CanAudioCommandSonos(int val, String description, Integer data) {
        this.val = val;
        this.description = description;
        this.data = data;
    }

    @Override
    public Integer getData() {
        return data;
    }

    @Override
    public int getCmd() {
        return val;
    }

    @Override
    public String getDescription() {
        return description;
    }


    @Override
    public String toString() {
        return getDescription();
    }

    private final int val;
    private final String description;
    private final Integer data;

    /**
     * Scans in declaration order for a matching code whose data is null or equal. (0x00, 1) gives
     * SET_MUTE, (0x05, any data) gives NEXT, and (0x00, 2) gives null because neither mute entry
     * matches.
     */
    public static CanAudioCommandSonos getByCmd(int val, int data) {

        for (CanAudioCommandSonos v : values()) {
            if (v.data == null || v.data == data) {
                if (v.val == val) {

                    return v;
                }
            }
        }
        return null;
    }
}
