/*
 * Stores a duration as a 16-bit little-endian count in two bytes, multiplied by a fixed scale to
 * give seconds. Hour, minute and second accessors are all computed from that one total. Each
 * setter reads the other two parts, rebuilds the total and writes it back through setRawSeconds,
 * then fires a change event.
 */
package com.dradelio.raapi.structures;

@StructureAnnotation(dataLength = 2)
public class ShortHHMMSS extends RaStructureImpl {

    private static final long serialVersionUID = 1L;

    public static final String PROP_HOUR = "PROP_HOUR";
    public static final String PROP_MIN = "PROP_MIN";
    public static final String PROP_SEC = "PROP_SEC";

    private final int scale;

    public ShortHHMMSS() {
        scale = 1;
        fData = new byte[]{0, 0};
    }

    public ShortHHMMSS(int scale) {
        this.scale = scale;
        fData = new byte[]{0, 0};
    }

    public int getRawSeconds() {
        // Bytes {0x10, 0x0E} give 3600, or 7200 when the scale is 2.
        return ((fData[0] & 0xFF) + ((fData[1] & 0xFF) << 8)) * scale;
    }

    public void setRawSeconds(int secs) {
        // Integer division drops remainders, so at scale 2 a value of 7201 is stored as 3600 and
        // reads back as 7200. Counts above 65535 keep only their low 16 bits.
        if (secs > 1) {
            secs = secs / scale;
        }
        fData[0] = (byte) (secs & 0xFF);
        fData[1] = (byte) ((secs >> 8) & 0xFF);
    }

    public int getHour() {

        return getRawSeconds() / 3600;
    }

    public void setHour(int hour) {
        int oldHour = getHour();
        setRawSeconds((hour * 3600) + (getMin() * 60) + getSec());
        propertyChangeSupport.firePropertyChange(PROP_HOUR, oldHour, hour);
    }

    public int getMin() {
        return (getRawSeconds() / 60) % 60;
    }

    public void setMin(int min) {
        int oldMin = getMin();
        // A minute value of 60 or more carries into the hours: setting 75 minutes on 1:00:00
        // stores 8100 seconds, which reads as 2:15:00.
        setRawSeconds((getHour() * 3600) + (min * 60) + getSec());
        propertyChangeSupport.firePropertyChange(PROP_MIN, oldMin, min);
    }

    public int getSec() {
        return getRawSeconds() % 60;
    }

    public void setSec(int sec) {
        int oldSec = getSec();
        setRawSeconds((getHour() * 3600) + (getMin() * 60) + sec);
        propertyChangeSupport.firePropertyChange(PROP_SEC, oldSec, sec);
    }
}
