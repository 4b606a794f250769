package com.dradelio.raapi.structures;

/**
 * Racub2Options provides access to flag options for the Racub2 product type.
 *
 */
@StructureAnnotation(dataLength = 1)
public class Racub2Options extends RaStructureImpl {

    private static final long serialVersionUID = 1L;

    /**
     * returns true if the device is set to retrigger
     *
     * @return retrigger status
     */
    public boolean isRetrigger() {
        return getBit(0, 0);
    }

    /**
     * returns true if the double timeout bit is set
     *
     * @return double timeout status
     */
    public boolean isDoubleTimeout() {
        return getBit(0, 1);
    }

    /**
     * Sets the status of the retrigger bit for the device
     *
     * @param retrigger retrigger value to set.
     */
    public void setRetrigger(boolean retrigger) {
        setBit(0, 0, retrigger);
    }

    /**
     * Sets the state of the doubleTimeout bit for the device
     *
     * @param doubleTimeOut doubleTimeout value to set.
     */
    public void setDoubleTimeout(boolean doubleTimeOut) {
        setBit(0, 1, doubleTimeOut);
    }
}
