package com.dradelio.raapi;

/**
 * How an output follows its input: as it is, inverted, or not at all. Stored
 * as a state bit and a care bit: NORMAL is state 1 and care 1, INVERT state 0
 * and care 1, IGNORE care 0.
 */
public enum TriStatePin {
    NORMAL,
    INVERT,
    /**
     * Care 0, so the state bit has no effect.
     */
    IGNORE
}
