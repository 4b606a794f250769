/*
 * Holds the CAN identity and house addressing of a hub seen over the network. The getters meet
 * TcpControlDeviceInfo, while the setters are only on this class and fill it in. Every field is a
 * primitive int, so any value not yet set reads as 0.
 */
package com.dradelio.raapi;

import com.dradelio.raapi.interfaces.TcpControlDeviceInfo;

public class HubControlDeviceInfo implements TcpControlDeviceInfo {

    private int canUID;
    private int canRoom;
    private int canDevice;
    private int extendedHouseAddress;
    private int houseNumber;

    @Override
    public int getCanUID() {
        return canUID;
    }

    public void setCanUID(int canUID) {
        this.canUID = canUID;
    }

    @Override
    public int getCanRoom() {
        return canRoom;
    }

    public void setCanRoom(int canRoom) {
        this.canRoom = canRoom;
    }

    @Override
    public int getCanDevice() {
        return canDevice;
    }

    public void setCanDevice(int canDevice) {
        this.canDevice = canDevice;
    }

    @Override
    public int getExtendedHouseAddress() {
        return extendedHouseAddress;
    }

    public void setExtendedHouseAddress(int extendedHouseAddress) {
        this.extendedHouseAddress = extendedHouseAddress;
    }

    @Override
    public int getHouseNumber() {
        return houseNumber;
    }

    public void setHouseNumber(int houseNumber) {
        this.houseNumber = houseNumber;
    }
}
