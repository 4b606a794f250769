package com.dradelio.raapi;

/**
 * This enum is used to describe various type of EEPROM sources (physical internal mem, external 
 * EEPROM, status, command register etc.) so that locations refer to their EEPROM sources.
 */
public enum EEPROMSource {
  Internal(0),
  EEPROM(0), // Alias of Internal
  External(1),
  FLASH(1), // Alias of External
  Status(2),
  Voltage(3),
  CanVoltage(4),
  Temperature(5),
  AuxVoltage(6),
  Can2Voltage(7),
  
  CanStatus(8),
  AuxStatus(9),
  
  ConfigRam(0x10),
  Uptime(0x11),
  ReadDIA(0x12),
  
  ReadChannelStatus(0x21),

  HUB_SPECIAL(0x2A),
  
  
  // NFC sources share source id 0 with Internal
  NFCReal(0x00),
  NFCInternal(0x00),
  ;
  
  private EEPROMSource(int sourceId) {
    this.sourceId = sourceId;
  }
  
  private final int sourceId;
  
  public int getSourceId() {
    return sourceId;
  }
  
  /**
   * This returns the first constant in declaration order with the id. So 0 gives Internal and 1
   * gives External, never their aliases, and an unknown id gives null.
   */
  public static EEPROMSource valueBySourceId(int id) {
    for (EEPROMSource s : EEPROMSource.values()) {
      if (s.getSourceId() == id)
        return s;
    }
    return null;
  }
}
