/*
 * Reads and writes the communication device's own EEPROM by address and BridgeMemRecType, with an
 * eFuse flag on writes and an AtomicBoolean for cancelling. getReadSize and getWriteSize report
 * the transfer sizes.
 */
package com.dradelio.raapi;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

public interface ControlDeviceInternalTransfer {
    int getReadSize();
    int getWriteSize();
    void putCommsDeviceEEProm(final int address, final BridgeMemRecType recType, final byte[] data, final int length, boolean eFuse, final AtomicBoolean cancel) throws IOException;
    byte[] readCommsDeviceEEProm(final int address, final BridgeMemRecType recType, final int length, final AtomicBoolean cancel) throws IOException;
}
