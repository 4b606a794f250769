package com.dradelio.raapi.structures;

/**
 * NFC address with transmit count followed by an LED level byte.
 *
 */
@StructureAnnotation(dataLength = 6)
public class BasicNfcDeviceAddressTxLed extends BasicNfcDeviceAddressTxCount {

    /**
     * Byte 5, the position the PIR layout uses for the transmit interval.
     */
    public int getLedLevel() {
        return getInt(5);
    }

    public void setLedLevel(int v) {
        setInt(5, v);
    }
}
