/*
 * Device contract that joins the identity and listener methods of DeviceBasic with the EEPROM data
 * access of DeviceEeproms. It adds a parent/sub-device tree, status and version updates, custom
 * descriptions, notes, capability and type checks, and copying.
 */
package com.dradelio.raapi;

import java.util.List;

public interface Device extends DeviceBasic, DeviceEeproms {

  /**
   * Property keys, each string equal to its own constant name.
   */
  String PROP_SUBDEVICE = "PROP_SUBDEVICE";

  String PROP_PARENTDEVICE = "PROP_PARENTDEVICE";

  String PROP_HOUSE = "PROP_HOUSE";

  String PROP_DATA = "PROP_DATA";

  String PROP_STATUS = "PROP_STATUS";

  void updateVersionType();

  void updateDeviceStatus(DeviceStatus status);

  /**
   * The parent link and the sub-device list are set by separate calls; this interface does not tie
   * addSubDevice to setParentDevice.
   */
  void setParentDevice(Device device);

  Device getParentDevice();

  List<? extends Device> getSubDevices();

  void loadFactorySettings(boolean factorySettings);

  void addSubDevice(Device device);

  Integer getChannelUsableStart();

  ChannelType suggestChannelType();

  String getCustomDescription(String languageValue, int maxLength);

  void setCustomDescription(String languageValue, String description, int maxLength);

  Device copy(Device source);

  /**
   * statusUpdated , this will update to device if status is received
   *
   * @param status
   */
  void statusUpdated(DeviceStatus status);

  String getSetupHelp();

  /**
   * Same signature as in DeviceBasic, so one implementation satisfies both interfaces.
   */
  String getNote();

  void setNote(String note);

  byte[] getVersion();

  /**
   * Returns DeviceBasic rather than Device and may throw CloneNotSupportedException.
   */
  DeviceBasic clone() throws CloneNotSupportedException;

  Ability[] getCapabilities();

  boolean isType(String shortType);

  CanType getCanType();

}
