package com.dradelio.raapi;

/**
 * Room and channel are boxed Integer, so both may be null. Unboxing them without a check throws
 * NullPointerException.
 */
public interface RoomChannel {

    /**
     * Get the room channel
     */
    Integer getChannel();

    /**
     * Set the room channel
     *
     * @param newVal
     */
    void setChannel(Integer newVal);

    /**
     * Get the room reference
     */
    Integer getRoom();

    /**
     * Set the room reference
     *
     * @param newVal
     */
    void setRoom(Integer newVal);

}
