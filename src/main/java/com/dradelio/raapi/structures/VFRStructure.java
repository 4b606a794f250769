/*
 * Declares accessors for a structure with tri-state outputs, active and deleted flags,
 * release-trigger and stop options, an input length given as a float, a flag comparing input
 * duration, a no-previous flag and a mask enable.
 */
package com.dradelio.raapi.structures;

import com.dradelio.raapi.TriStatePin;

public interface VFRStructure extends RaStructure {
    void setOutputs(TriStatePin[] outputs);

    void setActive(boolean active);

    boolean isActive();

    void setDeleted(boolean deleted);

    void setSendStopOnRelease(boolean sendStopOnRelease);

    void setTriggerOnRelease(boolean triggerOnRelease);

    void setInputShorterThan(boolean inputShorterThan);

    void setInputLength(float inputLength);

    void setNoPrev(boolean noPrev);

    boolean isSendStopOnRelease();

    boolean isTriggerOnRelease();

    boolean isInputShorterThan();

    float getInputLength();

    boolean isNoPrev();

    TriStatePin[] getOutputs();

    void setMaskEnabled(boolean maskEnabled);

    boolean isMaskEnabled();
}
