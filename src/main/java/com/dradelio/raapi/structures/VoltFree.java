package com.dradelio.raapi.structures;

/**
 * Three bytes. The top bit of each byte holds a flag, and the low seven bits of bytes 0 and 1 hold
 * Enable and Invert. Byte 2 also carries EXTDIS, Mask30 and OnIfOff in bits 0-2 and the toggle
 * mask in bits 3-6.
 */
@StructureAnnotation(dataLength = 3)
public class VoltFree extends RaStructureImpl {

    /**
     * Listeners match on these string values, not the constant names, so the exit delay flag fires
     * as "EXTDISProperty".
     */
    public static final String PROP_External_PROPERTY = "ExternalProperty";
    public static final String PROP_RoomZero_PROPERTY = "RoomZeroProperty";
    public static final String PROP_Priority_PROPERTY = "PriorityProperty";
    public static final String PROP_ExitDelay_PROPERTY = "EXTDISProperty";
    public static final String PROP_Mask30_PROPERTY = "Mask30Property";
    public static final String PROP_OnIfOff_PROPERTY = "OnIfOffProperty";
    private static final long serialVersionUID = 1L;

    /**
     * Set the value of ExternalAutoOffReset
     *
     * @param val new value of ExternalAutoOffReset
     */
    public void setExternalAutoOffReset(boolean val) {
        boolean oldVal = isExternalAutoOffReset();
        setBit(0, 7, val);
        propertyChangeSupport.firePropertyChange(PROP_External_PROPERTY, oldVal, val);
    }

    /**
     * Get the value of ExternalAutoOffReset
     *
     * @return the value of ExternalAutoOffReset
     */
    public boolean isExternalAutoOffReset() {
        // Reads false before data is attached. The int getters below have no such guard and throw
        // NullPointerException when fData is null.
        if (fData == null) {
            return false;
        }
        return getBit(0, 7);
    }

    /**
     * Get the value of RoomZero
     *
     * @return the value of RoomZero
     */
    public boolean isRoomZero() {
        if (fData == null) {
            return false;
        }
        return getBit(1, 7);
    }

    /**
     * Set the value of RoomZero
     *
     * @param val new value of RoomZero
     */
    public void setRoomZero(boolean val) {
        boolean oldVal = isRoomZero();
        setBit(1, 7, val);
        propertyChangeSupport.firePropertyChange(PROP_RoomZero_PROPERTY, oldVal, val);
    }

    /**
     * Get the value of Priority
     *
     * @return the value of Priority
     */
    public boolean isPriority() {
        if (fData == null) {
            return false;
        }
        return getBit(2, 7);
    }

    /**
     * Set the value of Priority
     *
     * @param val new value of Priority
     */
    public void setPriority(boolean val) {
        boolean oldVal = isPriority();
        setBit(2, 7, val);
        propertyChangeSupport.firePropertyChange(PROP_Priority_PROPERTY, oldVal, val);
    }

    // Exit Delay / Disable
    public boolean isEXTDIS() {
        if (fData == null) {
            return false;
        }
        return getBit(2, 0);
    }

    public void setEXTDIS(boolean val) {
        boolean oldVal = isEXTDIS();
        setBit(2, 0, val);
        propertyChangeSupport.firePropertyChange(PROP_ExitDelay_PROPERTY, oldVal, val);
    }

    public boolean isMask30() // Mask by 30 seconds if Exit Delay
    {
        if (fData == null) {
            return false;
        }
        return getBit(2, 1);
    }

    public void setMask30(boolean val) {
        boolean oldVal = isMask30();
        setBit(2, 1, val);
        propertyChangeSupport.firePropertyChange(PROP_Mask30_PROPERTY, oldVal, val);
    }

    public boolean isOnIfOff() // Turn on only if off
    {
        if (fData == null) {
            return false;
        }
        return getBit(2, 2);
    }

    public void setOnIfOff(boolean val) {
        boolean oldVal = isOnIfOff();
        setBit(2, 2, val);
        propertyChangeSupport.firePropertyChange(PROP_OnIfOff_PROPERTY, oldVal, val);
    }

    /**
     * Set Toggle properties
     */
    public void setToggle(int val) {
        int oldVal = getToggle();
        // Clears only bits 3-6, so EXTDIS, Mask30, OnIfOff and Priority survive. val is not
        // shifted and must already be in place: 0x18 sets bits 3 and 4, while 1 to 7 store
        // nothing.
        fData[2] &= 0x87;
        fData[2] |= val & 0x78;
        // Listeners must match this exact spelling. The event carries val as passed, not the
        // masked value.
        propertyChangeSupport.firePropertyChange("TogleProperty", oldVal, val);
    }

    /**
     * Get the toggle mask (bits 3-6 of the third byte)
     */
    public int getToggle() {
        return fData[2] & 0x78;
    }

    /**
     * Set the Invert property 0-127
     */
    public void setInvert(int val) {
        int oldVal = getInvert();
        // Keeps RoomZero in bit 7. Values above 127 keep only their low seven bits, so 200 stores
        // 72.
        fData[1] &= 0x80;
        fData[1] |= val & 0x7f;
        propertyChangeSupport.firePropertyChange("InvertProperty", oldVal, val);
    }

    /**
     * Get the Invert property
     */
    public int getInvert() {
        return fData[1] & 0x7f;
    }

    public void setEnable(int val) {
        int oldVal = getEnable();
        // Keeps ExternalAutoOffReset in bit 7, as setInvert keeps RoomZero.
        fData[0] &= 0x80;
        fData[0] |= val & 0x7f;
        propertyChangeSupport.firePropertyChange("EnableProperty", oldVal, val);
    }

    public int getEnable() {
        return fData[0] & 0x7f;
    }
}
