/*
 * A device that also lists the Device classes it can take as options.
 */
package com.dradelio.raapi;

public interface DeviceManaged extends Device {

  Class<? extends Device>[] getPossibleOptions();

}
