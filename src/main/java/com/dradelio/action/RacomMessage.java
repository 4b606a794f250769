package com.dradelio.action;

/**
 * RacomMessage, that interface should be implemented by any Racom Adapted for
 * input into {@link RacomToCan#convert(com.dradelio.action.RacomMessage) }
 */
public interface RacomMessage {

    /**
     * Racom room number
     *
     * @return room number of receiver
     */
    public int getRcvRoom();

    /**
     * Racom channel number
     *
     * @return channel number of receiver
     */
    public int getRcvChannel();

    /**
     * Racom instruction byte
     *
     * @return instruction byte of received packet
     */
    public int getInstruction();

    /**
     * Racom data message byte
     *
     * @return data message byte of received packet
     */
    public int getDataMessage();

    /**
     * Racom sub data byte
     *
     * @return sub data byte of received packet
     */
    public int getSubData();

    /**
     * Data flag
     *
     * @return true if the data flag is set in source message
     */
    public boolean isDataFlag();

    /**
     * Is the new word flag set on the source message
     *
     * @return true if the new word flag is set in source message
     */
    public boolean isNewWordFlag();

    /**
     * Is the !plate flag set on the source message
     *
     * @return true if the !plate flag is set in source message
     */
    public boolean isNotPlateFlag();

    /**
     * Is the relay flag set on the source message
     *
     * @return true if the relay flag is set in source message
     */
    public boolean isRelayFlag();

    /**
     * Is the wired flag set on the source message
     *
     * @return true if the wired flag is set in source message
     */
    public boolean isWiredFlag();
}
