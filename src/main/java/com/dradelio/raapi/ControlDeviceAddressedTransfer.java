/*
 * Writes and reads the EEPROM of a device chosen by unique id, room and channel. A caller may set
 * the AtomicBoolean to cancel, and failures throw TransferFailException.
 */
package com.dradelio.raapi;

import java.util.concurrent.atomic.AtomicBoolean;

public interface ControlDeviceAddressedTransfer {
    void putEEProm(final int uniqueId, final int room, final int channel, final EEPROMSource recType, final byte[] data, final int length, final AtomicBoolean cancel)
        throws TransferFailException;
    byte[] readEEProm(final int uniqueId, final int room, final int channel, final EEPROMSource recType, final int length, final AtomicBoolean cancel)
        throws TransferFailException;

}
