/*
 * Reinterprets the 16-byte scene record for a different device layout while keeping the parent
 * scene block's property events. Byte 0 holds the room as a whole byte. Byte 1 packs the scene
 * number into its low three bits, with the active and deleted flags in bits 6 and 7. Bytes 2 to 15
 * hold a 14-byte windows-1252 name. Each setter except setType reads the old value first, writes
 * the bytes, then fires the matching change event.
 */
package com.dradelio.raapi.structures;

import java.io.UnsupportedEncodingException;
import java.util.logging.Level;
import java.util.logging.Logger;

@StructureAnnotation(dataLength = 16)
public class RAHSmartSceneBlock 
    extends RAPacketSceneBlock 
    implements MultiDataInterface
{
    @Override
    public int getActiveByte()
    {
        return 0;
    }
    
    @Override
    public int getType()
    {
        // The type has no field in this layout, so -1 is reported and setType ignores its
        // argument.
        return -1;
    }
    
    @Override
    public void setType(int type)
    {
        //don't do anything, this type is fixed
    }
    
    @Override
    public boolean isDeleted()
    {
        return getBit(1,7);
    }

    @Override
    public void setDeleted(boolean disabled)
    {
        final boolean oldDisabled = isDeleted();
        setBit(1,7,disabled);
        propertyChangeSupport.firePropertyChange(PROP_DELETED, oldDisabled, disabled);
    }
    
    @Override
    public boolean isActive()
    {
        return getBit(1,6);
    }

    @Override
    public void setActive(boolean active)
    {
        final boolean oldActive = isActive();
        setBit(1,6,active);
        propertyChangeSupport.firePropertyChange(PROP_ACTIVE, oldActive, active);
    }

    @Override
    public String getName()
    {
        try
        {
            return new String(this.fData,2,14,"windows-1252");
        } catch (UnsupportedEncodingException ex)
        {
            Logger.getLogger(RAHSmartChannelBlock.class.getName()).log(Level.SEVERE, null, ex);
        }       
        return null;
    }

    @Override
    public void setName(String name)
    {
        final String oldName = getName();
        try
        {
            byte b[] = name.getBytes("windows-1252");
            // At most 14 bytes are copied and the rest are zero-filled, so longer names are cut;
            // for "Hall" bytes 2 to 5 get the letters and bytes 6 to 15 become 0.
            for(int i = 2; i<16; i++)
            {
                if((i-2)>=b.length)
                {
                    this.fData[i] = 0; 
                }
                else
                {
                    this.fData[i] = b[i-2]; 
                }    
            } 
        } 
        catch (UnsupportedEncodingException ex)
        {
            Logger.getLogger(RAHSmartChannelBlock.class.getName()).log(Level.SEVERE, null, ex);
        }        
        propertyChangeSupport.firePropertyChange(PROP_NAME, oldName, name);
    }
    
    @Override
    public int getRoom()
    {
        return getIntStartingAt(0, 0, 8);
    }

    @Override
    public void setRoom(int room)
    {
        final int oldRoom = getRoom();
        setIntStartingAt(0, 0,room, 8);
        propertyChangeSupport.firePropertyChange(PROP_ROOM, oldRoom, room);
    }
    
    public int getScene()
    {
        return getIntStartingAt(1, 0, 3);
    }

    public void setScene(int scene)
    {
        final int oldScene = getScene();
        setIntStartingAt(1, 0, scene, 3);
        propertyChangeSupport.firePropertyChange(PROP_SCENE, oldScene, scene);
    }    
}
