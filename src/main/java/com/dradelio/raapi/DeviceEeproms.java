package com.dradelio.raapi;

import com.dradelio.raapi.structures.RaStructure;

/**
 * Locations are reached by TransferLocation, by int index, or by String key.
 */
public interface DeviceEeproms {

  /**
   * hasEPROMloc
   *
   * @param tl, TransferLocation
   * @return
   */
  boolean hasEPROMloc(TransferLocation tl);

  /**
   * getEPROMloc
   *
   * @param index, EEprom index
   * @return
   */
  EEPROMloc getEPROMloc(int index);

  EEPROMloc getEPROMloc(String tl);

  /**
   * gets factory data
   */
  byte[] getFactoryEEProm();

  EEPROMloc[] getEPROMlocs();

  RaStructure getData(TransferLocation tl, int index, boolean create);

  RaStructure getDataRaw(TransferLocation tl, int index, boolean create);

  boolean isDataExist(TransferLocation tl, int index);

  void setData(TransferLocation tl, byte[] data);

  void setData(TransferLocation tl, int index, byte[] data);

  void setData(TransferLocation tl, int index, RaStructure data);

  void setData(TransferLocation tl, RaStructure data);

  /**
   * Changes one byte at position within the data stored for tl and index.
   */
  void setDataByte(TransferLocation tl, int index, int position, byte data);

  /**
   * processDataImport, importing data first unpacks then parse data from eeprom
   *
   * @param tl
   */
  void processDataImport(TransferLocation tl);

  int getEEPromsCount();

}
