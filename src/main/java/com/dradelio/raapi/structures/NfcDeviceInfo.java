/*
 * Decodes a 10-byte device record. Bytes 0-2 hold the bootloader major, minor and revision; bytes
 * 3-4 a 16-bit program start; byte 5 the device type; byte 6 the subtype; and bytes 7-9 the
 * firmware major, minor and revision. Each setter reads the old value, writes the field and fires
 * a property change named by the matching constant. The type and subtype are passed together to
 * CAN, which turns them into a display string or a CanType.
 */
package com.dradelio.raapi.structures;

import com.dradelio.action.REventBase;
import com.dradelio.raapi.CAN;
import com.dradelio.raapi.CanType;
import com.dradelio.util.Versions;

@StructureAnnotation(dataLength = 10)
public class NfcDeviceInfo extends RaStructureImpl implements REventBase {

    public static final String PROP_BLVERSIONMAJ = "PROP_BLVERSIONMAJ";
    public static final String PROP_BLVERSIONMIN = "PROP_BLVERSIONMIN";
    public static final String PROP_BLVERSIONREV = "PROP_BLVERSIONREV";
    public static final String PROP_PROGSTART = "PROP_PROGSTART";
    public static final String PROP_DEVICETYPE = "PROP_DEVICETYPE";
    public static final String PROP_DEVICESUBTYPE = "PROP_DEVICESUBTYPE";
    public static final String PROP_VERSIONMAJ = "PROP_VERSIONMAJ";
    public static final String PROP_VERSIONMIN = "PROP_VERSIONMIN";
    public static final String PROP_VERSIONREV = "PROP_VERSIONREV";

    /**
     * The array is built from the bootloader fields at bytes 0-2; the triple at bytes 7-9 is not
     * part of it.
     */
    public byte[] getVersion() {
        return Versions.toArray(getBlVersionMaj(), getBlVersionMin(), getBlVersionRev());
    }

    public int getBlVersionMaj() {
        return getIntStartingAt(0, 0, 8);

    }

    public void setBlVersionMaj(int blVersionMaj) {
        int oldBlVersionMaj = getBlVersionMaj();
        setIntStartingAt(0, 0, blVersionMaj, 8);
        propertyChangeSupport.firePropertyChange(PROP_BLVERSIONMAJ, oldBlVersionMaj, blVersionMaj);
    }

    public int getBlVersionMin() {
        return getIntStartingAt(1, 0, 8);

    }

    public void setBlVersionMin(int blVersionMin) {
        int oldBlVersionMin = getBlVersionMin();
        setIntStartingAt(1, 0, blVersionMin, 8);
        propertyChangeSupport.firePropertyChange(PROP_BLVERSIONMIN, oldBlVersionMin, blVersionMin);
    }

    public int getBlVersionRev() {
        return getIntStartingAt(2, 0, 8);

    }

    public void setBlVersionRev(int blVersionRev) {
        int oldBlVersionRev = getBlVersionRev();
        setIntStartingAt(2, 0, blVersionRev, 8);
        propertyChangeSupport.firePropertyChange(PROP_BLVERSIONREV, oldBlVersionRev, blVersionRev);
    }

    public int getProgStart() {
        // This field is two bytes wide, covering bytes 3-4, which is why the device type starts at
        // byte 5.
        return getIntStartingAt(3, 0, 16);

    }

    public void setProgStart(int progStart) {
        int oldProgStart = getProgStart();
        setIntStartingAt(3, 0, progStart, 16);
        // The ints are autoboxed, and PropertyChangeSupport sends no event when the old and new
        // values are equal, so rewriting the same program start notifies nobody.
        propertyChangeSupport.firePropertyChange(PROP_PROGSTART, oldProgStart, progStart);
    }

    public int getDeviceType() {
        return getIntStartingAt(5, 0, 8);

    }

    public void setDeviceType(int deviceType) {
        int oldDeviceType = getDeviceType();
        setIntStartingAt(5, 0, deviceType, 8);
        propertyChangeSupport.firePropertyChange(PROP_DEVICETYPE, oldDeviceType, deviceType);
    }

    public int getDeviceSubType() {
        return getIntStartingAt(6, 0, 8);

    }

    public void setDeviceSubType(int deviceSubType) {
        int oldDeviceSubType = getDeviceSubType();
        setIntStartingAt(6, 0, deviceSubType, 8);
        propertyChangeSupport.firePropertyChange(PROP_DEVICESUBTYPE, oldDeviceSubType, deviceSubType);
    }

    public String getTranslatedTypeString() {
        // Both byte 5 and byte 6 feed the lookup, so changing either one can change the returned
        // text.
        return CAN.translateTypeString(getDeviceType(), getDeviceSubType());
    }

    public CanType getTranslatedType() {
        return CAN.translateType(getDeviceType(), getDeviceSubType());
    }

    public int getVersionMaj() {
        // The second version triple starts at byte 7, directly after the two type bytes, and ends
        // at byte 9, the last of the 10.
        return getIntStartingAt(7, 0, 8);

    }

    public void setVersionMaj(int versionMaj) {
        int oldVersionMaj = getVersionMaj();
        setIntStartingAt(7, 0, versionMaj, 8);
        propertyChangeSupport.firePropertyChange(PROP_VERSIONMAJ, oldVersionMaj, versionMaj);
    }

    public int getVersionMin() {
        return getIntStartingAt(8, 0, 8);

    }

    public void setVersionMin(int versionMin) {
        int oldVersionMin = getVersionMin();
        setIntStartingAt(8, 0, versionMin, 8);
        propertyChangeSupport.firePropertyChange(PROP_VERSIONMIN, oldVersionMin, versionMin);
    }

    public int getVersionRev() {
        return getIntStartingAt(9, 0, 8);

    }

    public void setVersionRev(int versionRev) {
        int oldVersionRev = getVersionRev();
        setIntStartingAt(9, 0, versionRev, 8);
        propertyChangeSupport.firePropertyChange(PROP_VERSIONREV, oldVersionRev, versionRev);
    }

}
