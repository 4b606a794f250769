package com.dradelio.raapi;

/**
 * Enum for modes of operation for the Rako485 packet to the Rakboards
 */
public enum Rako485Type {

    /**
     * getRoomNumber returns the mode code of each constant. For example, ROOM gives 0x05.
     */
    HOUSE(0x00), GROUP(0x04), ROOM(0x05);

    /**
     * room number value
     */
    private final int roomNumber;

    private Rako485Type(int val) {
        this.roomNumber = val;
    }

    public int getRoomNumber() {
        return this.roomNumber;
    }

}
