/*
 * Aux voltage value, its range, and whether the aux input is optional.
 */
package com.dradelio.raapi;

public interface DeviceAuxVoltage {
  int getAuxVoltage();

  int getAuxVoltageRange();

  boolean isAuxInputOptional();

}
