/*
 * Segment upload settings: protocol version, per-EEPROM use, and buffer size.
 */
package com.dradelio.raapi;

public interface DeviceSegmentUpload {
  int segmentProtocolVersion();

  int segmentUseForEEProm(String index);

  int segmentBufferSize();
}
