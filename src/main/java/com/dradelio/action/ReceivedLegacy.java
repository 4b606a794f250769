package com.dradelio.action;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Command that may have been received in the legacy Racom fashion.
 */
public interface ReceivedLegacy {

    /**
     * If the command was received in Racom legacy fashion
     *
     * @return true if the command was received in Racom legacy fashion
     */
    public boolean isReceivedAsLegacy();

    /**
     * Set received as legacy
     *
     * @param legacy true if received as legacy
     */
    public void setReceivedAsLegacy(boolean legacy);

    /**
     * Get the legacy command number used for the command.
     *
     * @return the legacy command number
     */
    @JsonProperty(value = "legacyCommandNumber", access = JsonProperty.Access.WRITE_ONLY)
    public int getLegacyCommandNumber();

}
