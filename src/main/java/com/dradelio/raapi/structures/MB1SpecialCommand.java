/*
 * Special command codes; MB1Mapping stores each constant's ordinal, so declaration order fixes the
 * stored byte.
 */
package com.dradelio.raapi.structures;

public enum MB1SpecialCommand {

    HOLIDAY_MODE,
    BEEP,
    ENABLE_ALL_TIMED_EVENTS,
    DISABLE_ALL_TIMED_EVENTS,
    ENABLED_ROOM_EVENTS,
    DISALBE_ROOM_EVENTS,
    ENABLED_MACRO,
    DISABLE_MACRO
    ;
}
