/*
 * Read-only accessors for a device's CAN and house addressing numbers.
 */
package com.dradelio.raapi.interfaces;

public interface TcpControlDeviceInfo {
    int getCanUID();
    int getCanRoom();
    int getCanDevice();
    int getExtendedHouseAddress();
    int getHouseNumber();
}
