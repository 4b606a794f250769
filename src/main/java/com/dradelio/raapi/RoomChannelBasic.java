/*
 * Plain mutable holder for a room and a channel. It implements RoomChannel with boxed values, so
 * either one can be left unset.
 */
package com.dradelio.raapi;

/**
 * A room and channel pair; either may be null.
 */
public class RoomChannelBasic implements RoomChannel {

    private Integer room;
    private Integer channel;

    /**
     * Leaves both room and channel null until they are set.
     */
    public RoomChannelBasic() {
    }

    /**
     * Stores the arguments as given, nulls included.
     */
    public RoomChannelBasic(Integer room, Integer channel) {
        this.room = room;
        this.channel = channel;
    }

    @Override
    public Integer getChannel() {
        return channel;
    }

    @Override
    public void setChannel(Integer newVal) {
        this.channel = newVal;
    }

    @Override
    public Integer getRoom() {
        return room;
    }

    @Override
    public void setRoom(Integer newVal) {
        this.room = newVal;
    }
}
