/*
 * Adds NFC access to a ControlDevice: the UID of the current tag, raw EEPROM reads and writes by
 * address, a check that yields an NfcAdopter for a Device, and an upgrade from a file.
 */
package com.dradelio.raapi;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

public interface ControlDeviceNfc extends ControlDevice {

    public String getCurrentUid();

    public boolean putNfcEeprom(final int address, final byte[] data, final int length, final AtomicBoolean cancel) throws TransferFailException;

    public byte[] readNfcEeprom(int address, int length, AtomicBoolean cancel) throws TransferFailException;

    public NfcAdopter checkNFC(Device forDevice) throws TransferFailException;

    public void upgradeNfcDevice(final File file, final boolean discoverAll, final AtomicBoolean cancel) throws TransferFailException, IOException;

}
