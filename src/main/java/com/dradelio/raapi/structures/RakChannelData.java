/*
 * Maps a 7-byte channel record. Byte 0 carries five status flags in bits 0 to 4, bytes 1 and 2
 * hold device type and subtype, bytes 3 to 5 hold a three-part version, and byte 6 holds a level.
 * Each accessor reads or writes its own bytes of fData directly. toString prints every field, one
 * per line.
 */
package com.dradelio.raapi.structures;

import com.dradelio.util.Versions;

@StructureAnnotation(dataLength = 7)
public class RakChannelData extends RaStructureImpl {

    public boolean isPresent() {
        return getBit(0, 0);
    }

    public void setPresent(boolean present) {
        setBit(0, 0, present);
    }

    public boolean isMainUnconfig() {
        return getBit(0, 1);
    }

    public void setMainUnconfig(boolean mainUnconfig) {
        setBit(0, 1, mainUnconfig);
    }

    public boolean isProfileUnconfig() {
        return getBit(0, 2);
    }

    public void setProfileUnconfig(boolean profileUnconfig) {
        setBit(0, 2, profileUnconfig);
    }

    public boolean isBlock2() {
        return getBit(0, 3);
    }

    public void setBlock2(boolean block2) {
        setBit(0, 3, block2);
    }

    public boolean isBlock3() {
        return getBit(0, 4);
    }

    public void setBlock3(boolean block3) {
        setBit(0, 4, block3);
    }

    public int getDeviceType() {
        return getInt(1);
    }

    public void setDeviceType(int deviceType) {
        setInt(1, deviceType);
    }

    public int getDeviceSubType() {
        return getInt(2);
    }

    public void setDeviceSubType(int deviceSubType) {
        setInt(2, deviceSubType);
    }

    /**
     * Builds a new array on each call, so changing the result does not alter the record.
     */
    public byte[] getVersion() {
        byte[] ret = new byte[3];
        ret[0] = fData[3];
        ret[1] = fData[4];
        ret[2] = fData[5];
        return ret;
    }

    /**
     * The argument needs at least three elements, otherwise an ArrayIndexOutOfBoundsException is
     * thrown; any elements past the third are ignored.
     */
    public void setVersion(byte[] version) {
        fData[3] = version[0];
        fData[4] = version[1];
        fData[5] = version[2];
    }

    public int getLevel() {
        return getInt(6);
    }

    public void setLevel(int level) {
        setInt(6, level);
    }

    @Override
    public String toString() {
        // Each line, including the last, ends in a newline, and the version is formatted by
        // Versions.stringFormat from the copied bytes.
        StringBuilder sb = new StringBuilder();
        sb.append("Present: ").append(isPresent()).append('\n');
        sb.append("MainUnconfig: ").append(isMainUnconfig()).append('\n');
        sb.append("ProfileUnconfig: ").append(isProfileUnconfig()).append('\n');
        sb.append("Block2: ").append(isBlock2()).append('\n');
        sb.append("Block3: ").append(isBlock3()).append('\n');
        sb.append("DeviceType: ").append(getDeviceType()).append('\n');
        sb.append("DeviceSubType: ").append(getDeviceSubType()).append('\n');
        sb.append("Version: ").append(Versions.stringFormat(getVersion())).append('\n');
        sb.append("Level: ").append(getLevel()).append('\n');
        return sb.toString();
    }
}
