/*
 * Converts between holiday state codes and constants: 0 is stopped, 1 is playback, 2 is recording,
 * and anything else is UNKNOWN. asInt returns 3 for UNKNOWN, so an unrecognised code such as 7
 * comes back as 3 rather than its original value.
 */
package com.dradelio.raapi.structures;

public enum HolidayState  {
    STOPPED,
    PLAYBACK,
    RECORDING,
    UNKNOWN;

    public static HolidayState withInt(int state) {
        switch (state) {
            case 0:
                return STOPPED;
            case 1:
                return PLAYBACK;
            case 2:
                return RECORDING;
            default:
                return UNKNOWN;
        }
    }

    public int asInt() {
        switch(this) {
            case STOPPED:
                return 0;
            case PLAYBACK:
                return 1;
            case RECORDING:
                return 2;
            default:
                return 3;
        }
    }
}
