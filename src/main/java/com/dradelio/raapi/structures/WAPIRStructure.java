/*
 * Maps a 20-byte record to typed properties: flags and multi-byte numbers sit at fixed bit
 * positions, and each property setter records the old value before writing so it can fire a
 * property-change event with the old and new values. Byte 9 carries the active and deleted bits
 * and is also reported as the start of the action data. Byte 0 holds five flags in bits 7 down to
 * 3, bytes 1 and 2 hold the offset time, and bytes 7 and 8 hold a 10-bit light level.
 */
package com.dradelio.raapi.structures;

import com.dradelio.util.Raw;

@StructureAnnotation(dataLength = 20)
public class WAPIRStructure extends ActionStructure implements MultiDataInterface {

    public static final String PROP_KEEPALIVE = "PROP_KEEPALIVE";
    public static final String PROP_ONLYIFOFF = "PROP_ONLYIFOFF";
    public static final String PROP_EXITDELAY = "PROP_EXITDELAY";
    public static final String PROP_TIMEOUT = "PROP_TIMEOUT";
    public static final String PROP_SETTO = "PROP_SETTO";
    public static final String PROP_OFFSETTIME = "PROP_OFFSETTIME";
    public static final String PROP_LIGHTLEV = "PROP_LIGHTLEV";

    @Override
    public boolean isActive() {
        return Raw.getBit(fData[9], 6);
    }

    /**
     * Unlike the property setters further down, the active and deleted setters change bit 6 or 7
     * of byte 9 without firing any event.
     */
    @Override
    public void setActive(boolean b) {
        fData[9] = Raw.setBit(fData[9], 6, b);
    }

    @Override
    public boolean isDeleted() {
        return Raw.getBit(fData[9], 7);
    }

    @Override
    public void setDeleted(boolean b) {
        fData[9] = Raw.setBit(fData[9], 7, b);
    }

    /**
     * Both the action start and the active byte point at index 9, so action data and the
     * active/deleted bits share that byte.
     */
    @Override
    public int getActionStart() {
        return 9;
    }

    @Override
    public int getActiveByte() {
        return 9;
    }

    public boolean isKeepAlive() {
        return Raw.getBit(fData[0], 7);
    }

    /**
     * Reading the old value first matters: a PropertyChangeSupport event is skipped when old and
     * new are equal, so toggling to the same value notifies nobody.
     */
    public void setKeepAlive(boolean keepAlive) {
        final boolean oldKeepAlive = isKeepAlive();
        fData[0] = Raw.setBit(fData[0], 7, keepAlive);
        propertyChangeSupport.firePropertyChange(PROP_KEEPALIVE, oldKeepAlive, keepAlive);
    }

    public boolean isOnlyIfOff() {
        return Raw.getBit(fData[0], 6);
    }

    public void setOnlyIfOff(boolean onlyIfOff) {
        final boolean oldOnlyIfOff = isOnlyIfOff();
        fData[0] = Raw.setBit(fData[0], 6, onlyIfOff);
        propertyChangeSupport.firePropertyChange(PROP_ONLYIFOFF, oldOnlyIfOff, onlyIfOff);
    }

    public boolean isExitDelay() {
        return Raw.getBit(fData[0], 5);
    }

    public void setExitDelay(boolean exitDelay) {
        final boolean oldExitDelay = isExitDelay();
        fData[0] = Raw.setBit(fData[0], 5, exitDelay);
        propertyChangeSupport.firePropertyChange(PROP_EXITDELAY, oldExitDelay, exitDelay);
    }

    public boolean isTimeOut() {
        return Raw.getBit(fData[0], 4);
    }

    public void setTimeOut(boolean timeOut) {
        boolean oldTimeOut = isTimeOut();
        fData[0] = Raw.setBit(fData[0], 4, timeOut);
        propertyChangeSupport.firePropertyChange(PROP_TIMEOUT, oldTimeOut, timeOut);
    }

    public boolean isSetTO() {
        return Raw.getBit(fData[0], 3);
    }

    public void setSetTO(boolean setTO) {
        boolean oldSetTO = isSetTO();
        fData[0] = Raw.setBit(fData[0], 3, setTO);
        propertyChangeSupport.firePropertyChange(PROP_SETTO, oldSetTO, setTO);
    }

    /**
     * Little-endian 16-bit value with byte 1 low and byte 2 high, so it reads back between 0 and
     * 65535; for example bytes 0x10, 0x27 give 0x2710 = 10000.
     */
    public int getOffsetTime() {
        return (fData[1] & 0xFF) + ((fData[2] & 0xFF) << 8);
    }

    public void setOffsetTime(int offsetTime) {
        int oldOffsetTime = getOffsetTime();
        // Only the low 16 bits are stored, so 70000 reads back as 4464, while the event still
        // reports the argument 70000 as the new value.
        fData[1] = (byte) (offsetTime & 0xFF);
        fData[2] = (byte) ((offsetTime >> 8) & 0xFF);
        propertyChangeSupport.firePropertyChange(PROP_OFFSETTIME, oldOffsetTime, offsetTime);
    }

    /**
     * 10-bit value: all of byte 7 plus the two low bits of byte 8, giving 0 to 1023.
     */
    public int getLightLev() {
        return (fData[7] & 0xFF) + ((fData[8] & 0x03) << 8);
    }

    public void setLightLev(int lightLev) {
        // Values above 1023 are clamped to 1023; values below zero are not clamped, and their
        // masked bits are written instead, so -1 is stored as 1023.
        if (lightLev > 0x03FF) {
            lightLev = 0x03FF;
        }
        int oldLightLev = getLightLev();
        fData[7] = (byte) (lightLev & 0xFF);
        // Masking byte 8 with 0xFC keeps its upper six bits and replaces only the two low bits;
        // for 0x2A5, byte 7 becomes 0xA5 and the low bits of byte 8 become 2.
        fData[8] = (byte) ((fData[8] & 0xFC) + ((lightLev >> 8) & 0x03));
        propertyChangeSupport.firePropertyChange(PROP_LIGHTLEV, oldLightLev, lightLev);
    }
}
