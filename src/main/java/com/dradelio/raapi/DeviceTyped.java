/*
 * Get and set a device's short type string.
 */
package com.dradelio.raapi;

public interface DeviceTyped {

  String getType();

  void setType(String typeShort);
}
