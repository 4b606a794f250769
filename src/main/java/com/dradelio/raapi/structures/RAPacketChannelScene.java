/*
 * Holds a 20-byte record carrying per-scene levels for one channel. Byte 0 keeps the deleted and
 * active flags in bits 6 and 7, the room is a 10-bit little-endian field read from byte 1, and
 * byte 2 is the channel. Each scene level occupies one byte, found by adding 2 to the scene index.
 * Setters fire property change events with the previous value read just before the write.
 */
package com.dradelio.raapi.structures;

import com.dradelio.util.Raw;

//set scene level
@StructureAnnotation(dataLength = 20)
public class RAPacketChannelScene 
    extends RaStructureImpl
    implements MultiDataInterface
{
    public static final String PROP_DELETED="PROP_DELETED";
    public static final String PROP_ACTIVE="PROP_ACTIVE";
    public static final String PROP_ROOM="PROP_ROOM";
    public static final String PROP_CHANNEL="PROP_CHANNEL";
    public static final String PROP_SCENE="PROP_SCENE";
    
    @Override
    public int getActiveByte()
    {
        return 0;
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
    
    public int getChannel()
    {
        return this.fData[2] & 0x00FF;
    }

    public void setChannel(int channel)
    {
        final int oldChannel = getChannel();
        this.fData[2] = (byte)(channel & 0x00FF);
        propertyChangeSupport.firePropertyChange(PROP_CHANNEL,oldChannel,channel);
    }    
    
    public int getScene(int scene)
    {
        // Scene n lives at byte n + 2, so scene 1 maps to byte 3, the first byte after the
        // channel, and the 20-byte layout ends at scene 17.
        return this.fData[scene + 2] & 0x00FF;
    }

    public void setScene(int scene,int level)
    {
        final int oldScene = getScene(scene);
        this.fData[scene + 2] = (byte)(level & 0x00FF);
        // The event uses the one PROP_SCENE name for every index, so the event name alone does not
        // say which scene changed.
        propertyChangeSupport.firePropertyChange(PROP_SCENE,oldScene,level);
    }
}
