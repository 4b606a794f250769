package com.dradelio.action;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.dradelio.util.Raw;

/**
 * A command to operate a scene.
 *
 */
public class RActionScene extends RActionRateable implements ReceivedLegacy {
    
    /** Room Number Constant to identify action reported from the Hub */
    public static final int ROOM_NUMBER_SPECIAL_HUB = 1000; //0x3e8
    /** Room Number Constant to identify action reported from a system where the bootloader is active */
    public static final int ROOM_NUMBER_SPECIAL_BOOTLOADER = 1008; //0x3f0
    /** Room Number Constant to identify a test action */
    public static final int ROOM_NUMBER_SPECIAL_TESTING = 1020; //0x3fc
    /** Room Number Constant to identify an action from the previous room */
    public static final int ROOM_NUMBER_SPECIAL_PREVIOUS_ROOM = 1022; //0x3fe
    /** Room Number Constant to identify a locally invoked action */
    public static final int ROOM_NUMBER_SPECIAL_LOCAL = 1023; //0x3ff
    
    @JsonProperty("expFadeRate")
    private boolean expFadeRate;
    @JsonProperty("notAPlate")
    private boolean notAPlate;
    @JsonProperty(value="scene", required = true)
    private int sceneNumber;
    @JsonProperty("receivedAsLegacy")
    private boolean receivedAsLegacy;

    @Override
    public int getCommand() {
        return 0x31;
    }

    @Override
    public int getByteCount() {
        return 6;
    }
    
    @Override
    protected int getRateBitPos() {
        return 0;
    }    

    @Override
    protected void putPayloadCan(byte[] data) {
        super.putPayloadCan(data);
        // The superclass decodes its rate fields first. These two flags then take bits 1 and 3 of
        // byte 1, and the scene number fills byte 2.
        expFadeRate = Raw.getBit(data, 1, 1);
        notAPlate = Raw.getBit(data, 1, 3);
        sceneNumber = Raw.getInt(data, 2);
    }

    @Override
    protected byte[] pullPayloadCan(byte[] data) {
        // The array returned by super is the one written to and returned, so it must be used
        // rather than the argument.
        data = super.pullPayloadCan(data);
        Raw.setBit(data, 1, 1, expFadeRate);
        Raw.setBit(data, 1, 3, notAPlate);
        Raw.setInt(data, 2, sceneNumber);
        return data;
    }

    public boolean isExpFadeRate() {
        return expFadeRate;
    }

    public void setExpFadeRate(boolean expFadeRate) {
        this.expFadeRate = expFadeRate;
    }

    public boolean isNotAPlate() {
        return notAPlate;
    }

    public void setNotAPlate(boolean notAPlate) {
        this.notAPlate = notAPlate;
    }

    public int getSceneNumber() {
        return sceneNumber;
    }

    public void setSceneNumber(int sceneNumber) {
        this.sceneNumber = sceneNumber;
    }

    @Override
    public boolean isReceivedAsLegacy() {
        return receivedAsLegacy;
    }

    @Override
    public void setReceivedAsLegacy(boolean receivedAsLegacy) {
        this.receivedAsLegacy = receivedAsLegacy;
    }
    
    /**
     * Get the legacy command number for this action *if possible*.
     *
     * @return the legacy command number to do this action *if possible* otherwise -1
     */
    @JsonIgnore
    @Override
    public int getLegacyCommandNumber() {
        // Only scenes 0 to 4 have a legacy form. Any other number, including a negative one, gives
        // -1.
        if (sceneNumber >= 0 && sceneNumber <= 4) {
            if (sceneNumber == 0) {
                return 0; // scene 0 is special
            } else { // valid scene command
                // Scenes 1 to 4 map to legacy commands 3 to 6, so scene 2 becomes 4. Scene 0 has
                // already returned 0 and is never offset.
                return sceneNumber + 2; // to map to legacy scene command
            }
        } else {
            return -1; // not valid command
        }
    }

    @Override
    public int hashCode() {
        // Only sceneNumber is added to the parent's hash, as in equals. Two scenes that differ
        // only in expFadeRate, notAPlate or receivedAsLegacy compare equal.
        int hash = super.hashCode();
        hash = 17 * hash + this.sceneNumber;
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
        if (!super.equals(obj)) {
            return false;
        }
        final RActionScene other = (RActionScene) obj;
        return this.sceneNumber == other.sceneNumber;
    }

}
