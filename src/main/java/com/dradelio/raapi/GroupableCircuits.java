package com.dradelio.raapi;

/**
 * Interface for the Group operations for each of the group devices.
 */

public interface GroupableCircuits {

    /**
     * Get the channel which the circuit is linked
     * @param circuitId The id which the circuit is
     * @return The channel which an output is connected. if null group disabled.
     */
    public Integer getCircuitChannel(int circuitId);

    /**
     * Set the Channel which the circuitId links to. If null Group is disabled.
     * @param circuitId The id which the circuit is
     * @param channelId The channel which an output is connected.
     */
    public void setCircuitChannel(int circuitId, Integer channelId);
}
