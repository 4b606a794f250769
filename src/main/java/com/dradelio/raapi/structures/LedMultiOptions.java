package com.dradelio.raapi.structures;

import com.dradelio.raapi.enums.LedOperatingMode;

/**
 * One byte: bit 0 is mirroring and the four bits from bit 4 hold the operating mode. Neither
 * setter fires a property change.
 */
@StructureAnnotation(dataLength = 1)
public class LedMultiOptions extends RaStructureImpl {

    /**
     * Mirror the LEDs?
     */
    public boolean isMirror() {
        return getBit(0, 0);
    }

    /**
     * Set whether mirroring the LEDs
     * @param mirror
     */
    public void setMirror(boolean mirror) {
        setBit(0, 0, mirror);
    }

    public LedOperatingMode getOperatingMode() {
        return LedOperatingMode.byValue(getIntStartingAt(0, 4, 4));
    }

    /**
     * Set the LedOperatingMode
     * @param operatingMode
     */
    public void setOperatingMode(LedOperatingMode operatingMode) {
        // A null operatingMode throws a NullPointerException at getValue().
        setIntStartingAt(0, 4, operatingMode.getValue(), 4);
    }

}
