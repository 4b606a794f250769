/*
 * Declares the operations shared by structures of this kind: required-input bits, release-related
 * flags, the previous-scene flag, an input length as a float with a shorter-than flag, and the
 * active and deleted state. It also covers the position of the active byte and the action start,
 * plus text rendering with or without a Room. Implementers choose the byte layout.
 */
package com.dradelio.raapi.structures;

import com.dradelio.raapi.Room;

public interface NfcRcmStructure {

    void setPreventUpdatePreviousScene(boolean preventUpdatePreviousScene);

    boolean isPreventUpdatePreviousScene();

    int getInputs();

    void setSendStopOnRelease(boolean bool);

    boolean isSendStopOnRelease();

    void setTriggerOnRelease(boolean bool);

    boolean isTriggerOnRelease();

    void setRequireds(boolean[] vals);

    boolean[] getRequireds();

    public float getInputLength();

    public void setInputLength(float inputLength);

    public boolean isDeleted();

    public void setDeleted(boolean deleted);

    public boolean isActive();

    public void setActive(boolean active);

    public int getActiveByte();

    public Integer getActionStart();

    public String getQuickText();

    public void getButtonText(StringBuilder sb);

    public String getQuickTextWithRoom(Room r);

    public boolean isInputShorterThan();

    public void setInputShorterThan(boolean inputShorterThan);

}
