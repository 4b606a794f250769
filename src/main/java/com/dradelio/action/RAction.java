package com.dradelio.action;

import com.dradelio.raapi.CanIdx;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * This represents a command that can:
 * (a) Originate from an external entity
 * (b) Originate from internal state changes.
 *
 * Note that often external commands are really just indications of state
 * (Can devices as an example) but these may well be needed to change
 * internal indicators of state - a PIR could alter its LUX, for instance
 *
 */
public interface RAction extends REventBase {

   /**
     * Get the command for this action, unupgraded, un-touched, raw
     */
    @JsonProperty(access = JsonProperty.Access.READ_ONLY)
    public int getCommand();

    /**
     * This is an amount of payload that is expected for this type of action
     */
    @JsonProperty(access = JsonProperty.Access.READ_ONLY)
    public int getByteCount();

    /**
     * getByteCount is the minimum payload length. ActionHandler pads shorter data with zeros up to
     * this size before calling setData.
     */
    public void putData(byte[] data);

    public void setIdx(CanIdx idx);
    public CanIdx getIdx();

    public int getActUniqueId();
    public void setActUniqueId(int uniqueId);
    public int getActRoom();
    public void setActRoom(int room);
    public int getActChannel();
    public void setActChannel(int channel);

    /**
     * The payload of this action.
     */
    public byte[] getPayload();

    /**
     * Populates the action from a data array
     *
     * @param data
     */
    public void setData(byte[] data);

}
