/*
 * Holiday-mode action in a two-byte frame. A 2-bit code at the bottom of byte 1 selects starting
 * or stopping of recording or playback. Decoding treats that code as the ordinal of HolidayAction,
 * while encoding writes getValue(), so the enum's order must match its values.
 */
package com.dradelio.action;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.dradelio.raapi.structures.HolidayAction;
import com.dradelio.util.Raw;

import java.util.Objects;

/**
 * Holiday mode: start or stop recording or playback.
 *
 */
public class RActionHoliday extends RActionCan {

    @JsonProperty("holidayAction")
    private HolidayAction holidayAction = HolidayAction.STOP_PLAYBACK;

    @Override
    public int getCommand() {
        return 0x2F;
    }

    @Override
    public int getByteCount() {
        return 2;
    }

    @Override
    protected void putPayloadCan(byte[] data) {
        // A code with no constant at that ordinal throws from the values() lookup.
        holidayAction = HolidayAction.values()[Raw.getIntStartingAt(data, 1, 0, 2)];
    }

    @Override
    protected byte[] pullPayloadCan(byte[] data) {
        Raw.setIntStartingAt(data, 1, 0, holidayAction.getValue(), 2);
        return data;
    }

    @Override
    public int hashCode() {
        int hash = super.hashCode();
        hash = 31 * hash + Objects.hashCode(this.holidayAction);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        final RActionHoliday other = (RActionHoliday) obj;
        return this.holidayAction == other.holidayAction;
    }

}
