/*
 * Mutable holder for a device's status report: message, status type, CAN type and version bytes.
 * All fields start as null until set.
 */
package com.dradelio.raapi;

public class DeviceStatus {

  private String statusMessage;

  private DeviceStatusType status;

  private CanType type;

  private byte[] version;

  public String getStatusMessage() {
    return statusMessage;
  }

  public void setStatusMessage(String statusMessage) {
    this.statusMessage = statusMessage;
  }

  public DeviceStatusType getStatus() {
    return status;
  }

  public void setStatus(DeviceStatusType status) {
    this.status = status;
  }

  /**
   * getVersion, device version
   */
  public byte[] getVersion() {
    return version;
  }

  public void setVersion(byte[] version) {
    // Keeps the caller's array reference, so later changes to that array show through getVersion.
    this.version = version;
  }

  public CanType getType() {
    return type;
  }

  public void setType(CanType type) {
    this.type = type;
  }

}
