package com.dradelio.raapi.structures;

import com.dradelio.util.RStringUtils;
import java.io.UnsupportedEncodingException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Sixteen-byte layout: byte 0 is the room. Byte 1 holds the channel in bits 0-3, active in bit 6
 * and deleted in bit 7. Bytes 2-15 hold the name.
 */
@StructureAnnotation(dataLength=16)
public class RAHSmartChannelBlock extends RAPacketChannelBlock implements MultiDataInterface {

    @Override
    public int getActiveByte() {
        return 1;
    }

    @Override
    public int getType() {
        // -1 = special RA Home Block Type
        return -1;
    }

    @Override
    public void setType(int type) {
        // the type is fixed for this block, so it is ignored
    }


    @Override
    public boolean isDeleted() {
        return getBit(0 + 1, 7);
    }

    @Override
    public void setDeleted(boolean disabled) {
        boolean oldDisabled = isDeleted();
        setBit(0 + 1, 7, disabled);
        // PropertyChangeSupport fires no event when the old and new values are equal.
        propertyChangeSupport.firePropertyChange(PROP_DELETED, oldDisabled, disabled);
    }

    @Override
    public boolean isActive() {
        return getBit(0+1,6);
    }

    @Override
    public void setActive(boolean active) {
        boolean oldActive = isActive();
        setBit(0+1,6,active);
        propertyChangeSupport.firePropertyChange(PROP_ACTIVE, oldActive, active);
    }

    /**
     * Name stored in the block from byte 2, read as 14 windows-1252 characters
     * up to the NUL padding that follows a shorter name.
     */
    @Override
    public String getName() {
        try {
            return RStringUtils.newString(fData, 0 + 2, 14);
        } catch (UnsupportedEncodingException ex) {
            Logger.getLogger(RAHSmartChannelBlock.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        }
    }

    @Override
    public void setName(String name) {
        String oldName = getName();

        try {
            // A null name throws NullPointerException before any byte changes. Bytes beyond the
            // 14th are dropped, and a name of exactly 14 bytes leaves no NUL after it.
            byte[] b = name.getBytes("windows-1252");
            // always overwrites so that if the new string is shorter ,then it is padded and
            // no bytes from the previous string remain in the array

            for (int i = 0 + 2; i < 0 + 16; i++) {
                if (i - (0 + 2) >= b.length) {
                    fData[i] = 0;
                } else {
                    fData[i] = b[i - (0 + 2)];
                }
            }
        } catch (UnsupportedEncodingException ex) {
            Logger.getLogger(RAHSmartChannelBlock.class.getName()).log(Level.SEVERE, null, ex);
        }
        

        // Fires even if the encoding failed and the bytes were not changed.
        propertyChangeSupport.firePropertyChange(PROP_NAME, oldName, name);
    }

    @Override
    public int getRoom() {
        return getIntStartingAt(0, 0, 8);
    }

    @Override
    public void setRoom(int room) {
        int oldRoom = getRoom();
        setIntStartingAt(0, 0, room, 8);
        
        propertyChangeSupport.firePropertyChange(PROP_ROOM, oldRoom, room);
    }

    @Override
    public int getChannel() {
        return getIntStartingAt(0+1, 0, 4);
    }

    @Override
    public void setChannel(int channel) {
        int oldChannel = getChannel();
        // The four bits hold channels 0-15.
        setIntStartingAt(0+1, 0, channel, 4);
        propertyChangeSupport.firePropertyChange(PROP_CHANNEL, oldChannel, channel);
    }

}
