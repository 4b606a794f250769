/*
 * Carries a raw Racom message over CAN with command 0xf0 in a 5-byte frame. putPayloadCan reads
 * instruction, data and subdata from bytes 1 to 3 and five flags from byte 4, and pullPayloadCan
 * writes the same positions back. Through the RacomMessage interface the fields are exposed under
 * that interface's names, and the receive room and channel come from the action's own room and
 * channel. Jackson maps the fields to JSON, with the three numeric fields marked required.
 */
package com.dradelio.action;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.dradelio.util.Raw;

/**
 * Use this event to send raw Racom
 */
public class RActionRawRacom extends RActionCan implements RacomMessage {

    @JsonProperty(value = "instruction", required = true)
    private int instruction;

    /**
     * Exposed through getDataMessage and setDataMessage rather than a rawData accessor, while the
     * JSON name stays "rawData".
     */
    @JsonProperty(value = "rawData", required = true)
    private int rawData;

    @JsonProperty(value = "rawSubdata", required = true)
    private int rawSubdata;

    @JsonProperty()
    private boolean relayFlag;

    @JsonProperty()
    private boolean dataFlag;

    @JsonProperty()
    private boolean notPlateFlag;

    @JsonProperty()
    private boolean wiredFlag;

    @JsonProperty()
    private boolean newWordFlag;

    /**
     * Create new Action
     */
    public RActionRawRacom() {
    }

    @Override
    public int getCommand() {
        return 0xf0;
    }

    @Override
    public int getByteCount() {
        return 5;
    }

    @Override
    protected void putPayloadCan(final byte[] data) {

        // Each of bytes 1 to 3 becomes one int through Raw.getInt.
        instruction = Raw.getInt(data, 1);
        rawData = Raw.getInt(data, 2);
        rawSubdata = Raw.getInt(data, 3);
        // Byte 4 carries the flags at bits 0, 1, 2, 3 and 7; bits 4 to 6 are not read.
        relayFlag = Raw.getBit(data, 4, 0);
        dataFlag = Raw.getBit(data, 4, 1);
        notPlateFlag = Raw.getBit(data, 4, 2);
        wiredFlag = Raw.getBit(data, 4, 3);
        newWordFlag = Raw.getBit(data, 4, 7);
    }

    @Override
    protected byte[] pullPayloadCan(final byte[] data) {
        Raw.setInt(data, 1, instruction);
        Raw.setInt(data, 2, rawData);
        Raw.setInt(data, 3, rawSubdata);


        // Flags are written to the same byte 4 bit positions they are read from, so a decoded
        // frame re-encodes to the same flag bits.
        Raw.setBit(data, 4, 0, relayFlag);
        Raw.setBit(data, 4, 1, dataFlag);
        Raw.setBit(data, 4, 2, notPlateFlag);
        Raw.setBit(data, 4, 3, wiredFlag);
        Raw.setBit(data, 4, 7, newWordFlag);

        return data;
    }

    @Override
    public int getInstruction() {
        return instruction;
    }

    public void setInstruction(int instruction) {
        this.instruction = instruction;
    }

    /**
     * Returns the value stored in rawData, which sits at byte 2 of the frame.
     */
    @Override
    public int getDataMessage() {
        return rawData;
    }

    public void setDataMessage(int dataMessage) {
        this.rawData = dataMessage;
    }

    @Override
    public int getSubData() {
        return rawSubdata;
    }

    public void setSubData(int subData) {
        this.rawSubdata = subData;
    }

    @Override
    public boolean isRelayFlag() {
        return relayFlag;
    }

    public void setRelayFlag(boolean relayFlag) {
        this.relayFlag = relayFlag;
    }

    @Override
    public boolean isDataFlag() {
        return dataFlag;
    }

    public void setDataFlag(boolean dataFlag) {
        this.dataFlag = dataFlag;
    }

    @Override
    public boolean isNotPlateFlag() {
        return notPlateFlag;
    }

    public void setNotPlateFlag(boolean notPlateFlag) {
        this.notPlateFlag = notPlateFlag;
    }

    @Override
    public boolean isWiredFlag() {
        return wiredFlag;
    }

    public void setWiredFlag(boolean wiredFlag) {
        this.wiredFlag = wiredFlag;
    }

    @Override
    public boolean isNewWordFlag() {
        return newWordFlag;
    }

    public void setNewWordFlag(boolean newWordFlag) {
        this.newWordFlag = newWordFlag;
    }

    /**
     * Neither receive getter has a field of its own. Both report the action's room and channel
     * through the superclass getters, and they are excluded from JSON so they are not written as
     * separate properties.
     */
    @Override
    @JsonIgnore
    public int getRcvRoom() {
        return getActRoom();
    }
    
    @JsonIgnore
    @Override
    public int getRcvChannel() {
        return getActChannel();
    }
    
    /**
     * Starts from the superclass hash and mixes in every field with multiplier 79, matching the
     * fields checked in equals.
     */
    @Override
    public int hashCode() {
        int hash = super.hashCode();
        hash = 79 * hash + this.instruction;
        hash = 79 * hash + this.rawData;
        hash = 79 * hash + this.rawSubdata;
        hash = 79 * hash + (this.relayFlag ? 1 : 0);
        hash = 79 * hash + (this.dataFlag ? 1 : 0);
        hash = 79 * hash + (this.notPlateFlag ? 1 : 0);
        hash = 79 * hash + (this.wiredFlag ? 1 : 0);
        hash = 79 * hash + (this.newWordFlag ? 1 : 0);
        return hash;
    }

    /**
     * Compares the superclass state first, then all eight fields. An instance of a subclass never
     * equals an instance of this class, because getClass must match exactly.
     */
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
        final RActionRawRacom other = (RActionRawRacom) obj;
        if (this.instruction != other.instruction) {
            return false;
        }
        if (this.rawData != other.rawData) {
            return false;
        }
        if (this.rawSubdata != other.rawSubdata) {
            return false;
        }
        if (this.relayFlag != other.relayFlag) {
            return false;
        }
        if (this.dataFlag != other.dataFlag) {
            return false;
        }
        if (this.notPlateFlag != other.notPlateFlag) {
            return false;
        }
        if (this.wiredFlag != other.wiredFlag) {
            return false;
        }
        if (this.newWordFlag != other.newWordFlag) {
            return false;
        }
        return true;
    }

  
}
