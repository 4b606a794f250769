/*
 * Lists audio commands where several constants share one code and are told apart by a data value.
 * For example, code 0x13 covers play, track skips, repeat and shuffle. getByCmd maps a received
 * code and data back to a constant, and toString returns the description for display.
 */
package com.dradelio.raapi.structures;

public enum CanAudioCommandS7 implements CanAudioCommand {

    TOGGLE_MUTE(0, "Toggle Mute", null),
    PLAY(0x13, "Play", 1),
    PREV(0x13, "Previous Track", 5),
    NEXT(0x13, "Next Track", 4),
    VOLUME_SET(0x06, "Set Volume", null),
    VOLUME_UP(0x07, "Volume Step Up", null),
    VOLUME_DOWN(0x08, "Volume Step Down", null),
    TOGGLE_PLAY(0x13, "Toggle Play/Pause", 3),
    SEEK(0x0a, "Seek", null),
    NORMAL(0x0b, "Normal", null),
    REPEAT_ON(0x13, "Repeat On", 6),
    REPEAT_OFF(0x13, "Repeat Off", 7),
    SHUFF_ON(0x13, "Shuffle On", 8),
    SHUFF_OFF(0x13, "Shuffle Off", 9),
    STANDBY(0x11, "Standy", 0),
    SRC(0x11, "Source", null),
    FAV(0x12, "Favourite", null)

    ;

    CanAudioCommandS7(int val, String description, Integer data) {
        this.val = val;
        this.description = description;
        this.data = data;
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
    public Integer getData() {
        return data;
    }
    
    @Override
    public String toString() {
        return getDescription();
    }

    private final int val;
    private final String description;
    private final Integer data;

    /**
     * Returns the first constant, in declaration order, whose code matches and whose data is null
     * or equal. Order decides ties: (0x11, 0) gives STANDBY, (0x11, 5) falls through to SRC,
     * (0x13, 4) gives NEXT, and an unmatched pair gives null.
     */
    public static CanAudioCommandS7 getByCmd(int val, int data) {

        for (CanAudioCommandS7 v : values()) {
            if (v.data == null || v.data == data) {
                if (v.val == val) {

                    return v;
                }
            }
        }
        return null;
    }
}
