/*
 * Base of the action types. It stores the target address as unique id, room and channel, and it
 * builds or reads the wire bytes through two abstract hooks. getPayload sizes an array from
 * getByteCount, puts the command in byte 0 and lets pullPayload fill the rest. setData and putData
 * both hand incoming bytes to putPayload. Equality and hashing here cover only the class and the
 * address, and subclasses extend both with their own fields.
 */
package com.dradelio.action;

import com.dradelio.raapi.CanIdx;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Base of every action: holds its CAN address and turns the payload to and
 * from bytes, the command byte first.
 */
public abstract class RActionImpl implements RAction, Serializable {

    @JsonProperty("actUniqueId")
    protected int uniqueId;
    @JsonProperty("actRoom")
    protected int actRoom;
    @JsonProperty("actChannel")
    protected int actChannel;

    protected abstract void putPayload(byte[] data);

    protected abstract byte[] pullPayload(byte[] input);

    @Override
    public void setData(byte[] data) {
        putPayload(data);
    }

    @Override
    public void putData(byte[] data) {
        putPayload(data);
    }

    @JsonIgnore
    @Override
    public byte[] getPayload() {
        byte[] data = new byte[getByteCount()];
        // The command is cast to a byte, so only its low 8 bits reach the frame. The subclass
        // hooks shown here write from byte 1 onward.
        data[0] = (byte) getCommand();
        return pullPayload(data);
    }

    @JsonIgnore
    @Override
    public CanIdx getIdx() {
        return new CanIdx(uniqueId, actRoom, actChannel);
    }

    @Override
    public void setIdx(CanIdx idx) {
        uniqueId = idx.getUniqueId();
        actRoom = idx.getRoom();
        actChannel = idx.getChannel();
    }

    @Override
    public int getActUniqueId() {
        return uniqueId;
    }

    @Override
    public void setActUniqueId(int uniqueId) {
        this.uniqueId = uniqueId;
    }

    @Override
    public int getActRoom() {
        return actRoom;
    }

    @Override
    public void setActRoom(int room) {
        this.actRoom = room;
    }

    @Override
    public int getActChannel() {
        return actChannel;
    }

    @Override
    public void setActChannel(int channel) {
        this.actChannel = channel;
    }

    @Override
    public int hashCode() {
        // Starting from the class hash makes two action types at the same address usually hash
        // differently.
        int hash = getClass().hashCode();
        hash = 37 * hash + uniqueId;
        hash = 37 * hash + actRoom;
        hash = 37 * hash + actChannel;
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass means that objects of different action classes never compare equal,
        // even when their addresses match.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        final RActionImpl other = (RActionImpl) obj;
        return uniqueId == other.uniqueId && actRoom == other.actRoom && actChannel == other.actChannel;
    }
}
