package com.dradelio.raapi;

public enum ControlDeviceAbility {
    // can send ad hoc data packets
    RAW_DATA("Raw Data"),
    // can send Rako commands
    SEND_COMMAND("Send Command"),
    // can read/write NFC EEPROM
    SEND_NFC("NFC"),
    // primary device
    PRIMARY("Primary"),
    // can talk CAN protocol
    CAN_BUS("Wired"),
    // can download
    DOWNLOAD("Downloadble"),
    // can receive RF packets
    RECEIVE_WIRELESS("RF Recieve"),

    // rate information
    DISABLE_RATE("Rate Info"),

    // HTTP transfers
    HTTP_TRANSFER("HttpTransfer"),
    // websocket transfers
    WEBSOCKET("Websocket");
    /**
     * The label is for display only; identify abilities by the constant, not by this text.
     */
    private final String friendlyName;

    private ControlDeviceAbility(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public String getFriendlyName() {
        return(friendlyName);
    }
}
