package com.dradelio.raapi.structures;

import com.dradelio.util.Raw;

/**
 * Byte 0 packs deleted (bit 7), active (bit 6) and the top two room bits (bits 0-1). Bytes 1 to 4
 * hold the room low byte, channel, box and circuit.
 */
@StructureAnnotation(dataLength = 8)
public class RakLinkItem extends RaStructureImpl implements MultiDataInterface, LinkItemInterface {
    public static final String PROP_Active_PROPERTY = "ActiveProperty";
    public static final String PROP_Deleted_PROPERTY = "DeletedProperty";

    private static final long serialVersionUID = 1L;

    //PROPERTY ADDITIONS FOR RakLinkItem

    //active, deleted

    /**
     * @param val The value of bit 6 on byte 1 to set
     */
    @Override
    public void setActive(boolean val) {
        boolean oldVal = isActive();
        fData[0] = Raw.setBit(fData[0], 6, val);
        propertyChangeSupport.firePropertyChange(PROP_Active_PROPERTY, oldVal, val);
    }

    /**
     * With no data, this reports false rather than throwing; setActive has no such guard.
     */
    @Override
    public boolean isActive() {
        if (fData == null) {
            return false;
        }
        return Raw.getBit(fData[0], 6);
    }

    @Override
    public boolean isDeleted() {
        if (fData == null) {
            return false;
        }
        return Raw.getBit(fData[0], 7);
    }

    /**
     * @param val The value of bit 7 on byte 1 to set
     */
    @Override
    public void setDeleted(boolean val) {
        boolean oldVal = isDeleted();
        fData[0] = Raw.setBit(fData[0], 7, val);
        propertyChangeSupport.firePropertyChange(PROP_Deleted_PROPERTY, oldVal, val);
    }

    /**
     * Returns the room value of the RakLink structure. this is a 10 bit value spanning
     * byte 1 and 2.
     *
     * @return the room value
     */
    @Override
    public int getRoom() {
        // Example: byte 1 = 0xBC and byte 0 low bits = 2 give 188 + 512 = 700, so the range is 0
        // to 1023.
        return (fData[1] & 0xFF) + ((fData[0] & 0x3) << 8);
    }

    /**
     * Sets the room value of the RakLink structure. this is a 10 bit value spanning
     * byte 1 and 2.
     *
     * @param room The new room value.
     */
    @Override
    public void setRoom(int room) {
        // Only the low 10 bits are kept, so 1024 is stored as 0.
        fData[1] = (byte) (room & 0xFF);
        // The old room high bits must be cleared before the add below. Otherwise they would add to
        // the new ones. Bits 2 to 7, including active and deleted, are left unchanged.
        fData[0] &= 0xFC;
        fData[0] += ((room >> 8) & 0x03) & 0xFF;
    }

    /**
     * Returns the channel value of the RakLink structure. this is a 8 bit value spanning
     * byte 2.
     *
     * @return the channel value
     */
    @Override
    public int getChannel() {
        return fData[2] & 0xFF;
    }

    /**
     * Sets the channel value of the RakLink structure. this is a 8 bit value spanning
     * byte 2.
     *
     * @param channel The new channel value.
     */
    @Override
    public void setChannel(int channel) {
        fData[2] = (byte) (channel & 0xFF);
    }

    /**
     * Returns the box value of the RakLink structure. this is a 8 bit value spanning
     * byte 3.
     *
     * @return the box
     */
    @Override
    public int getBox() {
        return fData[3] & 0xFF;
    }

    @Override
    public void setBox(int box) {
        fData[3] = (byte) (box & 0xFF);
    }

    /**
     * Returns the circuit value of the RakLink structure. this is a 8 bit value spanning
     * byte 5.
     *
     * @return the circuit
     */
    @Override
    public int getCircuit() {
        return fData[4] & 0xFF;
    }

    @Override
    public void setCircuit(int circuit) {
        fData[4] = (byte) (circuit & 0xFF);
    }

    /**
     * This always returns 0, the same byte that setActive and setDeleted write.
     */
    @Override
    public int getActiveByte() {
        return 0;
    }
}
