/*
 * Adds three PIR bytes after the address and transmit-count layout. Byte 5 is the transmit
 * interval, byte 6 carries five option flags in bits 0 to 4, and byte 7 packs the light-sensor
 * settings.
 */
package com.dradelio.raapi.structures;

/**
 * NFC address with transmit count followed by PIR settings: transmit
 * interval, option flags and light sensor configuration.
 *
 */
@StructureAnnotation(dataLength = 8)
public class BasicNfcDeviceAddressTxCountPir extends BasicNfcDeviceAddressTxCount {

    /**
     * Index of the first PIR byte, which is the transmit interval at byte 5.
     */
    private static final int PIR_DATA_OFFSET = 5;

    public int getTxInterval() {
        return getInt(5);
    }

    public void setTxInterval(int v) {
        setInt(5, v);
    }

    public boolean isTxOnDetect() {
        return getBit(6, 0);
    }

    public void setTxOnDetect(boolean b) {
        setBit(6, 0, b);
    }

    public boolean isCustomCmd() {
        return getBit(6, 1);
    }

    public void setCustomCmd(boolean b) {
        setBit(6, 1, b);
    }

    public boolean isDisableLightSensor() {
        return getBit(6, 2);
    }

    public void setDisableLightSensor(boolean b) {
        setBit(6, 2, b);
    }

    public boolean isDisablePIR() {
        return getBit(6, 3);
    }

    public void setDisablePIR(boolean b) {
        setBit(6, 3, b);
    }

    public boolean isDisableLED() {
        return getBit(6, 4);
    }

    public void setDisableLED(boolean b) {
        setBit(6, 4, b);
    }

    /**
     * The gain is a 2-bit field starting at bit 0 of byte 7, so it runs from 0 to 3.
     */
    public int getAlsGain() {
        return getIntStartingAt(7, 0, 2);
    }

    public void setAlsGain(int v) {
        setIntStartingAt(7, 0, v, 2);
    }

    /**
     * The integration setting is a 3-bit field starting at bit 2, with values 0 to 7, and shares
     * byte 7 with the gain.
     */
    public int getAlsIt() {
        return getIntStartingAt(7, 2, 3);
    }

    public void setAlsIt(int v) {
        setIntStartingAt(7, 2, v, 3);
    }
}
