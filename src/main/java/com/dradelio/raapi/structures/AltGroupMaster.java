/*
 * Holds one 8-bit group-master value at the start of byte 0. Setting it fires
 * PROP_ALT_GROUP_MASTER with the previous and the new value.
 */
package com.dradelio.raapi.structures;

@StructureAnnotation(dataLength = 1)
public class AltGroupMaster extends RaStructureImpl {

    public static final String PROP_ALT_GROUP_MASTER = "PROP_ALT_GROUP_MASTER";

    public int getGroupMaster() {
        return getIntStartingAt(0, 0, 8);
    }

    public void setGroupMaster(int groupMaster) {
        int oldgroupMaster = getGroupMaster();
        setIntStartingAt(0, 0, groupMaster, 8);
        propertyChangeSupport.firePropertyChange(PROP_ALT_GROUP_MASTER, oldgroupMaster, groupMaster);
    }
}
