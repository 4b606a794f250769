/*
 * Describes one group in a 32-byte block. Byte 0 holds the group number, and byte 1 carries the
 * deleted flag in bit 7 and the active flag in bit 6. Sixteen member entries start at byte 2, and
 * a 13-character name starts at byte 18. Getters read directly from the data; each setter reads
 * the old value, writes the new one, then fires a property change with both.
 */
package com.dradelio.raapi.structures;

@StructureAnnotation(dataLength=32)
public class RAHSmartGroupBlock extends RaStructureImpl implements MultiDataInterface {

    public static final String PROP_GROUPNUMBER = "PROP_GROUPNUMBER";
    public static final String PROP_DELETED = "PROP_DELETED";
    public static final String PROP_ACTIVE = "PROP_ACTIVE";
    public static final String PROP_GROUPMEMBERS = "PROP_GROUPMEMBERS";
    public static final String PROP_NAME = "PROP_NAME";

    /**
     * @return the groupNumber
     */
    public int getGroupNumber() {
        return getIntStartingAt(0, 0, 8);
    }

    /**
     * @param groupNumber the groupNumber to set
     */
    public void setGroupNumber(int groupNumber) {
        int oldGroupNumber = getGroupNumber();
        setIntStartingAt(0, 0, groupNumber, 8);
        propertyChangeSupport.firePropertyChange(PROP_GROUPNUMBER, oldGroupNumber, groupNumber);
    }

    @Override
    public boolean isDeleted() {
        // Deleted and active share byte 1, which is also the byte getActiveByte reports, and each
        // accessor addresses only its own bit.
        return getBit(0+1, 7);
    }

    @Override
    public void setDeleted(boolean deleted) {
        boolean oldDeleted = isDeleted();
        setBit(0+1, 7, deleted);
        propertyChangeSupport.firePropertyChange(PROP_DELETED, oldDeleted, deleted);
    }

    @Override
    public boolean isActive(){
        return getBit(0+1,6);
    }

    @Override
    public void setActive(boolean enabled){
        boolean oldEnabled = isActive();
        setBit(0+1,6,enabled);
        propertyChangeSupport.firePropertyChange(PROP_ACTIVE, oldEnabled, enabled);
    }

    /**
     * @return the group members
     */
    public int[] getGroupMembers() {
        return getIntArrayStartingAt(0+2 /*offset*/, 16);
    }

    /**
     * @param groupMembers the rooms to set and pad the remaining entries with zeros if shorter than 16.
     */
    public void setGroupMembers(int[] groupMembers) {
        int[] oldGroupMembers = getGroupMembers();
        
        // The previous members were captured first so the change event carries both the old and
        // the new arrays.
        setIntArrayStartingAt(0+2 /*offset*/, groupMembers, 16);
        propertyChangeSupport.firePropertyChange(PROP_GROUPMEMBERS, oldGroupMembers, groupMembers);
    }

    public String getName() {
        return getStringStartingAt(0+18, 13);
    }

    public void setName(String name) {
        String oldName = getName();
        setStringStartingAt(0+18, name, 13);
        propertyChangeSupport.firePropertyChange(PROP_NAME, oldName, name);
    }

    @Override
    public int getActiveByte() {
        return 1;
    }
}
