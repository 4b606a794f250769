/*
 * Reads and writes three config values: the value at index 0 as poll interval, the value at index
 * 1 as transmit gap, and two flags in bits 0 and 1 of byte 2.
 */
package com.dradelio.raapi.structures;

@StructureAnnotation(dataLength = 3)
public class WKPIRConfigStructure extends RaStructureImpl {
    /**
     * Index of the flag byte, which follows the two integer fields.
     */
    private static final int CONFIG_START = 2;

    public boolean isTxOnDetect() {
        return getBit(CONFIG_START, 0);
    }

    public void setTxOnDetect(final boolean txOnDetect) {
        setBit(CONFIG_START, 0, txOnDetect);
    }

    public boolean isHubManaged() {
        return getBit(CONFIG_START, 1);
    }

    public void setHubManaged(final boolean hubManaged) {
        setBit(CONFIG_START, 1, hubManaged);
    }

    public int getPollInterval() {
        return getInt(0);
    }

    public void setPollInterval(int pollInterval) {
        setInt(0, pollInterval);
    }

    public int getTxGap() {
        return getInt(1);
    }

    public void setTxGap(int txGap) {
        setInt(1, txGap);
    }
}
