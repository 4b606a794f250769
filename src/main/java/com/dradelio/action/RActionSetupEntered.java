package com.dradelio.action;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.dradelio.util.Raw;

/**
 * A command indicating that a device has entered setup mode.
 *
 */
public class RActionSetupEntered extends RActionCan {

    @JsonProperty("devType")
    private int devType;
    @JsonProperty("devSubType")
    private int devSubType;

    @Override
    public int getCommand() {
        return 0x20;
    }

    @Override
    public int getByteCount() {
        // The count covers indexes 0 to 2, the last being the subtype written by pullPayloadCan.
        return 3;
    }

    @Override
    protected void putPayloadCan(byte[] data) {
        // Byte 1 is the device type and byte 2 the subtype. Index 0 is not read here.
        devType = Raw.getInt(data, 1);
        devSubType = Raw.getInt(data, 2);
    }

    @Override
    protected byte[] pullPayloadCan(byte[] input) {
        Raw.setInt(input, 1, devType);
        Raw.setInt(input, 2, devSubType);
        return input;
    }

    /**
     * Get the type of device that has entered setup mode.
     *
     * @return int indicating the device type.
     */
    public int getDevType() {
        return devType;
    }

    /**
     * Set the type of device that has entered setup mode.
     *
     * @param type int indicating the device type.
     */
    public void setDevType(int type) {
        this.devType = type;
    }

    /**
     * Get the SubType of the device that has entered Setup Mode
     *
     * @return int indicating the device SubType
     */
    public int getDevSubType() {
        return devSubType;
    }

    /**
     * Set the SubType of the device that has entered Setup Mode
     *
     * @param subType int indicating the device SubType
     */
    public void setDevSubType(int subType) {
        devSubType = subType;
    }

    @Override
    public String toString() {
        // Unlike RActionSetup.toString, these values print in decimal.
        return "DeviceType: " + this.getDevType() + " SubType: " + this.getDevSubType();
    }

    @Override
    public int hashCode() {
        int hash = super.hashCode();
        // Both type fields are in the hash and in equals, so the same device type with a different
        // subtype is a different action.
        hash = 67 * hash + this.devType;
        hash = 67 * hash + this.devSubType;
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
        final RActionSetupEntered other = (RActionSetupEntered) obj;
        if (this.devType != other.devType) {
            return false;
        }
        return this.devSubType == other.devSubType;
    }

}
