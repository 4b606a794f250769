/*
 * Models a PIR sensor status frame on the CAN path. putPayloadCan unpacks flag bits and three
 * byte-wide readings from a 5-byte frame into fields. pullPayloadCan packs the same fields back
 * into a caller-supplied array at the same positions, so a decode followed by an encode reproduces
 * those bits and bytes. Jackson property annotations expose the fields for JSON. getType folds
 * four of the flags into one PirEventType by priority, and setType writes that choice back as
 * flags.
 */
package com.dradelio.action;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.dradelio.raapi.enums.PirEventType;
import com.dradelio.util.Raw;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RActionPirStatus extends RActionCan {

    private static final Logger LOG = LoggerFactory.getLogger(RActionPirStatus.class);

    @JsonProperty("initial")
    private boolean initial = false;

    @JsonProperty("termination")
    private boolean termination = false;
    
    /**
     * Has no place in the wire layout, so it is set only through setInvalid or setType and is
     * never changed by decoding a frame.
     */
    @JsonProperty("invalid")
    private boolean invalid = false;

    /**
     * No getter or setter exists, so apart from JSON it is filled only by putPayloadCan.
     */
    @JsonProperty("detection")
    private boolean detection;

    @JsonProperty("wireless")
    private boolean wireless;

    @JsonProperty("batteryConnected")
    private boolean batteryConnected = false;

    @JsonProperty("lowBattery")
    private boolean lowBattery;

    @JsonProperty("motionIdx")
    private int motionIdx;

    @JsonProperty("lux8Max")
    private int lux8Max;

    @JsonProperty("lux8")
    private int lux8;

    public RActionPirStatus() {}

    @Override
    public int getCommand() {
        return 0x70;
    }

    @Override
    public int getByteCount() {
        return 5;
    }

    @Override
    protected void putPayloadCan(final byte[] data) {
        // Byte 1 holds six flags at bits 0, 1, 2, 5, 6 and 7; bits 3 and 4 are not read.
        initial = Raw.getBit(data, 1, 0);
        termination = Raw.getBit(data, 1, 1);
        detection = Raw.getBit(data, 1, 2);
        wireless = Raw.getBit(data, 1, 5);
        batteryConnected = Raw.getBit(data, 1, 6);
        lowBattery = Raw.getBit(data, 1, 7);

        // Bytes 2, 3 and 4 each carry one whole reading. Index 0 is not touched here, and the 5
        // bytes from getByteCount cover indices 0 to 4.
        lux8Max = Raw.getInt(data, 2);
        lux8 = Raw.getInt(data, 3);
        motionIdx = Raw.getInt(data, 4);

        // A frame with neither flag set is still accepted and its fields are kept; the only effect
        // is a warning in the log.
        if (!detection && !termination) {
            LOG.warn("PIR !termination && !detection");
        }
    }

    @Override
    protected byte[] pullPayloadCan(final byte[] data) {
        // Writes into the array it is given and returns that same array, mirroring putPayloadCan
        // position for position; invalid is not written.
        Raw.setBit(data, 1, 0, initial);
        Raw.setBit(data, 1, 1, termination);
        Raw.setBit(data, 1, 2, detection);
        Raw.setBit(data, 1, 5, wireless);
        Raw.setBit(data, 1, 6, batteryConnected);
        Raw.setBit(data, 1, 7, lowBattery);

        Raw.setInt(data, 2, lux8Max);
        Raw.setInt(data, 3, lux8);
        Raw.setInt(data, 4, motionIdx);
        return data;
    }

    public boolean isInitial() {
        return initial;
    }

    public void setInitial(final boolean initial) {
        this.initial = initial;
    }

    public boolean isTermination() {
        return termination;
    }

    public void setTermination(final boolean termination) {
        this.termination = termination;
    }

    public boolean isInvalid() {
        return invalid;
    }

    public void setInvalid(final boolean invalid) {
        this.invalid = invalid;
    }

    public int getMotionIdx() {
        return motionIdx;
    }

    public void setMotionIdx(final int motionIdx) {
        this.motionIdx = motionIdx;
    }

    public int getLux8Max() {
        return lux8Max;
    }

    public void setLux8Max(final int lux8Max) {
        this.lux8Max = lux8Max;
    }

    public int getLux8() {
        return lux8;
    }

    public void setLux8(final int lux8) {
        this.lux8 = lux8;
    }

    public boolean isLowBattery() {
        return lowBattery;
    }

    public void setLowBattery(final boolean lowBattery) {
        this.lowBattery = lowBattery;
    }

    public boolean isWireless() {
        return wireless;
    }

    public void setWireless(final boolean wireless) {
        this.wireless = wireless;
    }

    /**
     * Checks run in a fixed priority, so when several flags are set the first match wins. With
     * invalid and initial both set the result is INVALID; with batteryConnected and termination
     * both set it is BATTERY_CONNECTION. With none of the four set the result is CONTINUE.
     */
    public PirEventType getType() {
        if (isInvalid()) {
            return PirEventType.INVALID;
        }
        if (isBatteryConnected()) {
            return PirEventType.BATTERY_CONNECTION;
        }
        if (isInitial()) {
            return PirEventType.INITIAL;
        }
        if (isTermination()) {
            return PirEventType.TERMINATION;
        }
        return PirEventType.CONTINUE;
    }

    /**
     * Sets each of the four flags to whether it matches the type, so any previously set type is
     * cleared. CONTINUE clears all four, which makes getType return CONTINUE. detection, wireless
     * and lowBattery are left as they are.
     */
    public void setType(final PirEventType type) {
        setInitial(type == PirEventType.INITIAL);
        setTermination(type == PirEventType.TERMINATION);
        setInvalid(type == PirEventType.INVALID);
        setBatteryConnected(type == PirEventType.BATTERY_CONNECTION);
    }

    public boolean isBatteryConnected() {
        return batteryConnected;
    }

    public void setBatteryConnected(final boolean batteryConnected) {
        this.batteryConnected = batteryConnected;
    }

    /**
     * Combines six fields, all of which equals also compares, so equal objects hash alike.
     */
    @Override
    public int hashCode() {
        int hash = 7;
        hash = 53 * hash + (this.initial ? 1 : 0);
        hash = 53 * hash + (this.termination ? 1 : 0);
        hash = 53 * hash + this.motionIdx;
        hash = 53 * hash + this.lux8;
        hash = 53 * hash + (this.lowBattery ? 1 : 0);
        hash = 53 * hash + (this.wireless ? 1 : 0);
        return hash;
    }

    @Override
    public boolean equals(final Object obj) {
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
        final RActionPirStatus other = (RActionPirStatus) obj;
        if (this.initial != other.initial) {
            return false;
        }
        if (this.termination != other.termination) {
            return false;
        }
        if (this.motionIdx != other.motionIdx) {
            return false;
        }
        if (this.lowBattery != other.lowBattery) {
            return false;
        }
        if (this.lux8 != other.lux8) {
            return false;
        }
        if (this.wireless != other.wireless) {
            return false;
        }
        if (this.detection != other.detection) {
            return false;
        }
        if (this.batteryConnected != other.batteryConnected) {
            return false;
        }
        if (this.invalid != other.invalid) {
            return false;
        }
        if (this.lux8Max != other.lux8Max) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "RActionPirStatus{" + "initial=" + initial + ", termination=" + termination + ", wireless=" + wireless + ", batteryConnected=" + batteryConnected + ", lowBattery=" + lowBattery + ", motionIdx=" + motionIdx + ", lux8Max=" + lux8Max + ", lux8=" + lux8 + '}';
    }

}
