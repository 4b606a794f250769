/*
 * Maps a 16-byte room record. Byte 0 holds a four-bit room type from bit 2 and the deleted and
 * active flags in bits 6 and 7. The room number is a 10-bit little-endian field read from byte 1,
 * and the inherited name begins at byte 2. Setters fire property change events with the old and
 * new values.
 */
package com.dradelio.raapi.structures;

import com.dradelio.raapi.RoomType;
import com.dradelio.util.Raw;

@StructureAnnotation(dataLength = 16)
public class RAPacketRoomBlock 
    extends RaPacketBlock
    implements MultiDataInterface
{
    public static final String PROP_TYPE="PROP_TYPE";
    public static final String PROP_DELETED="PROP_DELETED";
    public static final String PROP_ACTIVE="PROP_ACTIVE";
    public static final String PROP_ROOM="PROP_ROOM";
    
    @Override
    public int getActiveByte()
    {
        return 0;
    }
    
    public RoomType getType()
    {
        int type = getIntStartingAt(0, 2, 4);
        // Raw types beyond the classic RoomType list fall back to the first entry instead of
        // throwing.
        RoomType[] values = RoomType.getClassicValues();
        if (type >= values.length) {
            type = 0;
        }
        return values[type];
    }
    
    public void setType(int type)
    {
        final RoomType oldType = getType();
        setIntStartingAt(0, 2,type, 4);
        // The new value is read back and mapped, so listeners receive a RoomType, and an
        // out-of-range type is announced as the first classic value.
        propertyChangeSupport.firePropertyChange(PROP_TYPE, oldType, getType());
    }
    
    @Override
    public boolean isDeleted()
    {
        return Raw.getBit(this.fData[0],6);
    }

    @Override
    public void setDeleted(boolean disabled)
    {
        final boolean oldDisabled = isDeleted();
        this.fData[0] = Raw.setBit(this.fData[0],6,disabled);
        propertyChangeSupport.firePropertyChange(PROP_DELETED, oldDisabled, disabled);
    }
    
    @Override
    public boolean isActive()
    {
        return Raw.getBit(this.fData[0],7);
    }

    @Override
    public void setActive(boolean active)
    {
        final boolean oldActive = isActive();
        this.fData[0] = Raw.setBit(this.fData[0],7,active);
        propertyChangeSupport.firePropertyChange(PROP_ACTIVE, oldActive, active);
    }

    @Override
    public int getRoom()
    {
        return getLEndIntStartingAt(1, 0, 10);
    }

    public void setRoom(int room)
    {
        final int oldRoom = getRoom();
        setLEndIntStartingAt(1, 0,room, 10);
        propertyChangeSupport.firePropertyChange(PROP_ROOM, oldRoom, room);
    }
    
    @Override
    protected int getNameStart()
    {
        return 2;
    }
}
