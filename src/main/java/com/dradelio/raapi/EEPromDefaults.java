package com.dradelio.raapi;

/**
 * Defaults are looked up by device name string. An unknown name yields null.
 */
public interface EEPromDefaults {

  /**
   * Find the latest EEPROM factory image for a given device type. 
   * 
   * @param deviceType The given device name of the device
   * @return Array of bytes of the requested device or null if the deviceType is unknown/unsupported
   */
  public byte[] getLatestEEPromForDevice(String deviceType);
}
