/*
 * Device status states: online, offline, conflict, or unknown.
 */
package com.dradelio.raapi;

public enum DeviceStatusType {
  ONLINE,
  OFFLINE,
  CONFLICT,
  UNKNOWN;
}
