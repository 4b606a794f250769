package com.dradelio.action;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.dradelio.raapi.CanType;
import com.dradelio.util.Raw;

/**
 * Payload layout: byte 0 is the command byte. Bytes 1 to 5 hold device type, sub type, and major,
 * minor and revision version.
 */
public class RActionAk extends RActionCan {

    @JsonProperty("deviceType")
    private int deviceType;

    @JsonProperty("deviceSubType")
    private int deviceSubType;

    // Major version
    @JsonProperty("verMaj")
    private int verMaj;    // size 8b

    // Minor version
    @JsonProperty("verMin")
    private int verMin;    // size 8b

    // Revision
    @JsonProperty("verRev")
    private int verRev;    // size 8b

    /**
     * Get the command number of this action.
     * @return command number
     */
    @Override
    public int getCommand() {
        return 0xFD;
    }

    /**
     * Get the number of bytes required for this command.
     * @return number of bytes
     */
    @Override
    public int getByteCount() {
        return 6;
    }

    /**
     * Get the VERSION of the unit it replied
     * @return byte array with the version
     */
    @JsonIgnore
    public byte[] getVersion() {
        // Each version part keeps only its low 8 bits. A value of 256 comes out as 0.
        byte[] version = new byte[3];
        version[0] = (byte) (getVerMaj() & 0x0FF);
        version[1] = (byte) (getVerMin() & 0x0FF);
        version[2] = (byte) (getVerRev() & 0x0FF);
        return version;
    }

    @Override
    protected void putPayloadCan(byte[] data) {
        // 0 contains nothing
        deviceType = Raw.getInt(data, 1);
        deviceSubType = Raw.getInt(data, 2);
        verMaj = Raw.getInt(data, 3);
        verMin = Raw.getInt(data, 4);
        verRev = Raw.getInt(data, 5);
    }

    @Override
    protected byte[] pullPayloadCan(byte[] input) {
        // Writes the same offsets that putPayloadCan reads, so a payload survives a round trip.
        // Byte 0 is left untouched.
        Raw.setInt(input, 1, deviceType);
        Raw.setInt(input, 2, deviceSubType);
        Raw.setInt(input, 3, verMaj);
        Raw.setInt(input, 4, verMin);
        Raw.setInt(input, 5, verRev);
        return input;
    }

    /**
     * Get the device type.                          
     ** @return device type
     */
    public int getDevType() {
        return deviceType;
    }

    /**
     * Set the device type
     * @param deviceType device type
     */
    public void setDevType(int deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * Get the device sub type.
     * @return device sub type
     */
    public int getDevSubType() {
        return deviceSubType;
    }

    /**
     * Set the device sub type
     * @param deviceSubType sub device type
     */
    public void setDevSubType(int deviceSubType) {
        this.deviceSubType = deviceSubType;
    }

    /**
     * Major version of the code.
     * @return Major version
     */
    public int getVerMaj() {
        return verMaj;
    }

    /**
     * Major version of the code.
     * @param verMaj major version
     */
    public void setVerMaj(int verMaj) {
        this.verMaj = verMaj;
    }

    /**
     * Minor version of the code.
     * @return minor version
     */
    public int getVerMin() {
        return verMin;
    }

    /**
     * Minor version of the code.
     * @param verMin minor version
     */
    public void setVerMin(int verMin) {
        this.verMin = verMin;
    }

    /**
     * Revision version of the code
     * @return revision number
     */
    public int getVerRev() {
        return verRev;
    }

    /**
     * Revision version of the code
     * @param verRev revision number
     */
    public void setVerRev(int verRev) {
        this.verRev = verRev;
    }

    @Override
    public String toString() {
        return String.format("DevType: %x DevSub: %x Version: %x.%x.%x",
                            getDevType(), 
                            getDevSubType(),
                            getVersion()[0],
                            getVersion()[1],
                            getVersion()[2]
                            );
    }
    
    public CanType getCanType() {
        return CanType.find(deviceType, deviceSubType);
    }
    
    /**
     * Types that CanType does not know show as hex "type:subtype", so type 0x1a with sub type 2
     * shows as "1a:2".
     */
    public String getTranslatedType() {
        CanType canType = getCanType();
        if(canType == null) {
            return String.format("%x:%x", getDevType(), getDevSubType());
        } else {
            return canType.toString();
        }
    }

    @Override
    public int hashCode() {
        // Builds on the parent hash so that hashCode agrees with equals, which also checks the
        // parent fields.
        int hash = super.hashCode();
        hash = 29 * hash + this.deviceType;
        hash = 29 * hash + this.deviceSubType;
        hash = 29 * hash + this.verMaj;
        hash = 29 * hash + this.verMin;
        hash = 29 * hash + this.verRev;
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
        // An exact class match is required, so a subclass instance is never equal to an RActionAk.
        if (getClass() != obj.getClass()) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        final RActionAk other = (RActionAk) obj;
        if (this.deviceType != other.deviceType) {
            return false;
        }
        if (this.deviceSubType != other.deviceSubType) {
            return false;
        }
        if (this.verMaj != other.verMaj) {
            return false;
        }
        if (this.verMin != other.verMin) {
            return false;
        }
        if (this.verRev != other.verRev) {
            return false;
        }
        return true;
    }
    
}
