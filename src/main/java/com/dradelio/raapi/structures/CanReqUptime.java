/*
 * Decodes a four-byte little-endian count of seconds since the last reset, marks very recent
 * resets in the warning state, and formats the span as text for toString.
 */
package com.dradelio.raapi.structures;

import com.dradelio.raapi.EEPROMSource;
import com.dradelio.raapi.QueryReturnState;
import com.dradelio.raapi.QueryReturnStateType;

import java.util.concurrent.TimeUnit;

@StructureAnnotation(dataLength = 4)
public class CanReqUptime extends CanReq {

    @Override
    public EEPROMSource getSource() {
        return EEPROMSource.Uptime;
    }

    /**
     * @return number of seconds since the last reset
     */
    public long getUptime() {
        // Byte 0 is least significant, so bytes 0x10, 0, 0, 0 give 16 seconds.
        long val = 0;
        val += fData[0] & 0xFF;
        val += (fData[1] & 0xFF) << 8;
        val += (fData[2] & 0xFF) << 16;
        val += (fData[3] & 0xFF) << 24;
        return val;
    }

    @Override
    public QueryReturnState getWarnStateCore() {
        QueryReturnState state = new QueryReturnState();
        long uptime = getUptime();
        // setType replaces the type outright rather than only raising it, and no HTML text is set.
        if (uptime < 2) {
            state.setType(QueryReturnStateType.ERROR);
        } else if (uptime < 10) {
            state.setType(QueryReturnStateType.WARN);
        }
        return state;
    }

    public String getStringValue() {
        // Converted to milliseconds so TimeUnit can take off days, hours and minutes in turn, with
        // each step subtracting what it took.
        long millis = getUptime() * 1000;//uptime is in seconds
        long days = TimeUnit.MILLISECONDS.toDays(millis);
        millis -= TimeUnit.DAYS.toMillis(days);

        long hours = TimeUnit.MILLISECONDS.toHours(millis);
        millis -= TimeUnit.HOURS.toMillis(hours);

        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
        millis -= TimeUnit.MINUTES.toMillis(minutes);

        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis);
        // Shows the two largest units: 90061 seconds prints "1 day, 1 hour", and 3725 seconds
        // prints "1 hour, 2 minutes".
        if (days > 0) {
            return String.format("%d day%s, %d hour%s", days, days == 1 ? "" : "s",
                    hours, hours == 1 ? "" : "s", seconds, seconds == 1 ? "" : "s");
        }
        if (hours > 0) {
            return String.format("%d hour%s, %d minute%s", hours, hours == 1 ? "" : "s",
                    minutes, minutes == 1 ? "" : "s");
        }
        return String.format("%d min%s %d sec%s", minutes, minutes == 1 ? "" : "s", seconds, seconds == 1 ? "" : "s");
    }

    @Override
    public String toString() {
        return "Uptime " + getStringValue();
    }
}
