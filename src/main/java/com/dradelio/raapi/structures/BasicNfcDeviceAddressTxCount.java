package com.dradelio.raapi.structures;

/**
 * Base NFC address followed by a transmit count byte.
 *
 */
@StructureAnnotation(dataLength = 5)
public class BasicNfcDeviceAddressTxCount extends BasicNfcDeviceAddress {

    /**
     * Byte 4, directly after the four address bytes.
     */
    public int getTxCount() {
        return getInt(4);
    }

    public void setTxCount(int v) {
        setInt(4, v);
    }
}
