package com.dradelio.raapi.structures;

import com.dradelio.raapi.ControlDevice;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The cancel flag is an AtomicBoolean so another thread can request a stop while upgradeSelf is
 * running.
 */
public interface UpgradeableControlDevice extends ControlDevice {


    /**
     * Firmware upgrade function.
     * This sends the image over the device (usb etc) and returns block by block progress.
     *
     * @param file Incoming file.
     * @param cancel a cancel message indicator, when true will cancel command
     * @throws IOException
     */
    public void upgradeSelf(File file, AtomicBoolean cancel) throws IOException;

    /**
     * Gets a list of device names that this device can upgrade.
     * List will never be null and cannot empty if this interface is implemented properly.
     *
     * @return a list of names (don't be lazy use constants)
     */
    public String[] getUpgradeDeviceNames();


    /**
     * This will always return the entire primary device section. Some devices may want to use smaller sections,
     * but they should also be separately mentioned in this list.
     * @return A list of sections.
     */
    public String[] getUpgradeSections();



}
