/*
 * Holds a timed event record. Byte 0 holds the flags (active, deleted, dawn, dusk, one-time), byte
 * 1 the minutes plus two offset flags, byte 2 the hour and byte 3 a days byte. The action record
 * starts at byte 5, so the room begins at byte 6 and the command sits at byte 8. The dawn and dusk
 * bits choose between dawn, dusk and a fixed time. Only the active and one-time setters fire
 * property changes.
 */
package com.dradelio.raapi.structures;

import com.dradelio.raapi.CanFriendlyNamer;
import com.dradelio.raapi.Room;
import com.dradelio.util.Raw;

@StructureAnnotation(dataLength = 16)
public class BridgeEvent extends ActionStructure implements MultiDataInterface {

    public static final String PROP_Active_PROPERTY = "ActiveProperty";
    public static final String PROP_Deleted_PROPERTY = "DeletedProperty";
    public static final String PROP_Dawn_PROPERTY = "DawnProperty";
    public static final String PROP_Dusk_PROPERTY = "DuskProperty";
    public static final String PROP_Hour_PROPERTY = "HourProperty";
    public static final String PROP_Minutes_PROPERTY = "MinutesProperty";
    public static final String PROP_NegOffset_PROPERTY = "NegOffsetProperty";
    public static final String PROP_OffsetEn_PROPERTY = "OffsetEnProperty";
    public static final String PROP_ONETIME = "PROP_ONETIME";

    @Override
    public void setActive(boolean val) {
        boolean oldVal = isActive();
        setBit(0, 0, val);
        propertyChangeSupport.firePropertyChange(PROP_Active_PROPERTY, oldVal, val);
    }

    @Override
    public boolean isActive() {
        return getBit(0, 0);
    }

    @Override
    public boolean isDeleted() {
        return getBit(0, 1);
    }

    @Override
    public void setDeleted(boolean val) {
        setBit(0, 1, val);
    }

    public void setDawn(boolean val) {
        setBit(0, 2, val);
    }

    public boolean isDawn() {
        return getBit(0, 2);
    }

    public void setDusk(boolean val) {
        setBit(0, 3, val);
    }

    public boolean isDusk() {
        return getBit(0, 3);
    }

    public boolean isTime() {
        // With neither dawn nor dusk set, the event is a time event at the stored hour and
        // minutes; if both are set, it is not.
        return !isDusk() && !isDawn();
    }

    public boolean isOneTime() {
        return getBit(0, 7);
    }

    public void setOneTime(boolean oneTime) {
        boolean oldVal = isOneTime();
        setBit(0, 7, oneTime);
        propertyChangeSupport.firePropertyChange(PROP_ONETIME, oldVal, oneTime);
    }

    public int getMinutes() {
        // The minutes use the low 6 bits, 0 to 63, because bits 6 and 7 are the offset flags.
        return 0x0ff & (fData[1] & 0x3f);
    }

    public void setMinutes(int mins) {
        // Keeps bits 6 and 7 so the offset flags survive. Setting 45 with both flags set gives
        // 0xC0 | 0x2D = 0xED.
        fData[1] = (byte) ((fData[1] & 0xc0) | (mins & 0x3f));
    }

    public void setOffsetEn(boolean val) {
        setBit(1, 6, val);
    }

    public boolean isOffsetEn() {
        if (fData == null) {
            return false;
        }
        return Raw.getBit(fData[1], 6);
    }

    public void setNegOffset(boolean val) {
        setBit(1, 7, val);
    }

    public boolean isNegOffset() {
        if (fData == null) {
            return false;
        }
        return Raw.getBit(fData[1], 7);
    }

    public int getHour() {
        // The hour is the low 5 bits, 0 to 31.
        return 0x0ff & (fData[2] & 0x1f);
    }

    public void setHour(int hour) {
        fData[2] = (byte) ((fData[2] & 0xe0) | (hour & 0xff));
    }

    public Byte getDays() {
        if (fData == null) {
            // Null signals that the record has no data yet.
            return null;
        }
        return fData[3];
    }

    public void setDays(Byte days) {
        fData[3] = days;
    }

    @Override
    public int getActionStart() {
        return 5;
    }

    @Override
    public int getActiveByte() {
        return 0;
    }

    @Override
    public void getQuickTextWithRoom(StringBuilder sb, Room currentRoomOptional, boolean html) {
        try {
            int start = getActionStart();
            // Any room other than 1023 goes through the base path, which also names the channel.
            if (getActionRoom() != 1023) {
                super.getQuickTextWithRoom(sb, currentRoomOptional, html);
                return;
            }
            // Room 1023 is shown as a missing room, in red for HTML, before the action payload.
            if (html) {
                sb.append("<font color=\"#f44242\">NO ROOM</font> ");
            } else {
                sb.append("NO ROOM! ");
            }

            CanFriendlyNamer.actionPayloadToString(sb, fData, start, null);
        } catch (Throwable e) {
            sb.append(e.getMessage());
        }
    }
}
