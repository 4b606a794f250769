/*
 * Holds a CAN index of unique id, room and channel and converts it to and from bytes through the
 * Raw helpers. The byte-array constructors read the fields at an offset into a larger buffer, and
 * getData writes them back into a new four-byte array, matching getLength. equals and hashCode use
 * all three fields, and the setters change them, so an instance must not be modified while it is a
 * key in a hash-based collection.
 */
package com.dradelio.raapi;

import com.dradelio.util.Raw;

// 4 byte CAN index: unique id, room and channel
public class CanIdx {
    private int uniqueId;
    private int room;
    private int channel;

    public CanIdx(int uniqueId, int room, int channel) {
        this.uniqueId = uniqueId;
        this.room = room;
        this.channel = channel;
    }

    public CanIdx(final byte[] data) {
        this(data, 0);
    }
    // byte array to idx
    public CanIdx(final byte[] data, final int start) {
        // Fields sit at fixed positions past start: unique id from start+1, room from start+2 and
        // channel from start+3. getData passes the same extra arguments to the matching Raw
        // setters.
        this.uniqueId = Raw.getLEndIntStartingAt(data, 1 + start, 2, 11);
        this.room = Raw.getLEndIntStartingAt(data, 2 + start, 0, 10);
        this.channel = Raw.getInt(data, 3 + start);
    }

    public byte[] getData() {
        byte[] retVal = new byte[4];
        Raw.setLEndIntStartingAt(retVal, 1, 2, this.uniqueId, 11);
        Raw.setLEndIntStartingAt(retVal, 2, 0, this.room, 10);
        Raw.setInt(retVal, 3, this.channel);
        return (retVal);
    }

    public int getLength() {
        return(4);
    }

    public int getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(int uniqueId) {
        this.uniqueId = uniqueId;
    }

    public int getRoom() {
        return room;
    }

    public void setRoom(int room) {
        this.room = room;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    @Override
    public String toString() {
        return "CanIdx{" + "uniqueId=" + uniqueId + ", room=" + room + ", channel=" + channel + '}';
    }

    @Override
    public int hashCode() {
        int hash = 3;
        // With unique id 1, room 2 and channel 3 the hash runs 3, 202, 13536, then 906915.
        hash = 67 * hash + this.uniqueId;
        hash = 67 * hash + this.room;
        hash = 67 * hash + this.channel;
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final CanIdx other = (CanIdx) obj;
        if (this.uniqueId != other.uniqueId) {
            return false;
        }
        if (this.room != other.room) {
            return false;
        }
        if (this.channel != other.channel) {
            return false;
        }
        return true;
    }
}
