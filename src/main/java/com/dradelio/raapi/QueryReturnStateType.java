package com.dradelio.raapi;

/**
 * How bad a queried state is, least severe first.
 */
public enum QueryReturnStateType {
    /**
     * Declaration order is the severity order that setTypeIncreaseOnly compares by.
     */
    OK,
    WARN,
    ERROR
}
