/*
 * Holds one two-byte DALI channel entry, which putData unpacks into fields and pullData packs back
 * into bytes. The first byte carries a room-map index in its low four bits, an invalid flag in bit
 * 6 and an active flag in bit 7. The second byte is the channel, read as unsigned. The setters
 * store values unchecked, so only pullData's masks limit what reaches the bytes.
 */
package com.dradelio.raapi.structures;

import com.dradelio.util.Raw;

/**
 * Note: Room index actually maps to RoomMap index and NOT to Rooms!
 *
 */
public class DaliChannelMap
{
    private int roomIndex;
    private boolean invalid;
    private boolean active;
    private int channel;


    public void putData(byte roomByte, byte channelByte) {
        roomIndex = (roomByte & 0x0F);
        invalid = Raw.getBit(roomByte,6);
        active = Raw.getBit(roomByte,7);
        channel = (channelByte & 0xFF);
    }

    public byte[] pullData() {
        // The mask keeps the index within 0 to 15 and leaves bits 4 and 5 zero; for example, an
        // index of 17 is written as 1.
        byte roomByte = (byte)(roomIndex & 0x0F);
        roomByte = Raw.setBit(roomByte,6,invalid);
        roomByte = Raw.setBit(roomByte,7,active);
        byte channelByte = (byte)(channel & 0xFF);
        return new byte[] {roomByte,channelByte};
    }

    public int getRoomIndex()
    {
        return roomIndex;
    }

    public void setRoomIndex(int roomIndex)
    {
        this.roomIndex = roomIndex;
    }

    public boolean isInvalid()
    {
        return invalid;
    }

    public void setInvalid(boolean invalid)
    {
        this.invalid = invalid;
    }

    public boolean isActive()
    {
        return active;
    }

    public void setActive(boolean active)
    {
        this.active = active;
    }

    public int getChannel()
    {
        return channel;
    }

    public void setChannel(int channel)
    {
        this.channel = channel;
    }


    @Override
    public String toString() {
        return "DaliChannelMap{" + "roomIndex=" + roomIndex + ", invalid=" + invalid + ", active=" + active + ", channel=" + channel + '}';
    }
}
