package com.dradelio.raapi;

import com.dradelio.action.RActionAk;

/**
 * Interface to allow a device to know what hardware type and versions the device is running on.
 */
public interface DeviceVersionType {
    /**
     * Set the internal version code of the firmware.
     * No error when unknown version passed.
     * 
     * @param oemVersion Internal version code of the KA controller.
     */
    public void setVersionType(Integer oemVersion);

    /**
     * Return the Version type of the device
     * @return Version type of the device
     */
    public Integer getVersionType();

    /**
     * Process the canAcknowledge packet so the device sees what CAN board it's communicating with.
     * 
     * @param ak Received RActionAk.
     */
    public void receiveCanAcknowlege(RActionAk ak);

    /**
     * Get which CAN board version KA-module to use.
     * 
     * @return CAN board version KA-module used
     */
    public CanType getCanType();
}
