package com.dradelio.raapi.structures;

/**
 * StructureDoublePress is used to generically support the d (double/DoublePress) field for RA items that support it.
 */
public interface StructureDoublePress {


    /**
     * Gets double press status
     *
     * @return double press
     */
    boolean isDoublePress();

    /**
     * Sets if the FSD command should be sent as single press or single press followed by double press commands.
     * Double press of FSD simulates a scene or sets the hot block bit.
     * <p>Not all protocols support double press commands.</p>
     *
     * @param doublePress true for sending a double press/ false for single
     */
    void setDoublePress(boolean doublePress);

}
