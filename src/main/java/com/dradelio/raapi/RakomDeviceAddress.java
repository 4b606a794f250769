/*
 * Packs a room and a channel into one long, with the channel in the low 8 bits and the room above
 * it. For example, room 3 and channel 5 give 3*256+5 = 773.
 */
package com.dradelio.raapi;

public class RakomDeviceAddress {

    private final long address;

    public RakomDeviceAddress(long channelAddress) {
        this.address = channelAddress;
    }

    public RakomDeviceAddress(int roomId, int channelId) {
        if (channelId > 0xff) {
            throw new IllegalArgumentException("Max channel number 255");
        }
        // move the room above the low 8 bits
        this.address = (roomId << 8) + channelId;
    }

    public static long toAddress(int roomId, int channelId) {
        return (roomId << 8) + channelId;
    }

    public long getAddress() {
        return address;
    }

    public int getRoom() {
        // Reverses the packing: for 773, shifting right by 8 gives room 3, and masking with 0xff
        // gives channel 5.
        return (int) (this.address >> 8);
    }

    public int getChannel() {
        return (int) (this.address & 0xff);
    }
}
