/*
 * Mutable holder that pairs the transfer option chosen for a transfer with the control device and
 * room channel it applies to. All three fields start null and are filled only through the setters.
 */
package com.dradelio.raapi;

/**
 * Transfer Details
 */
public class RacomTransferDetails {

    private TransferOption optionUsing;
    private ControlDevice currentDevice;
    private RoomChannel roomChannel;

    public TransferOption getTransferOption() {
        return optionUsing;
    }

    public void setTransferOption(TransferOption transferOption) {
        this.optionUsing = transferOption;
    }

    public ControlDevice getCurrentDevice() {
        return currentDevice;
    }

    public void setCurrentDevice(ControlDevice currentDevice) {
        this.currentDevice = currentDevice;
    }

    public RoomChannel getRoomChannel() {
        return roomChannel;
    }

    public void setRoomChannel(RoomChannel roomChannel) {
        this.roomChannel = roomChannel;
    }
}
