package com.dradelio.raapi.structures;

/**
 * RmtOptions provides access to flag options for the RMT.
 *
 */
@StructureAnnotation(dataLength = 1)
public class RmtOptions extends RaStructureImpl {

    /**
     * returns if the neutral has not been detected.
     *
     * @return NoNeutral status
     */
    public boolean isNoNeutral() {
        return getBit(0, 4);
    }

    /**
     * Sets the status of the No Neutral bit
     *
     * @param  noNeutral NoNeutral value to set.
     */
    public void setNoNeutral(boolean noNeutral) {
        setBit(0, 4, noNeutral);
    }

    /**
     * Returns if the RMT links are enabled.
     *
     * @return AuxInEnabled status
     */
    public boolean isAuxInEn() {
        return getBit(0, 5);
    }

    /**
     * Sets the auxiliary enabled status for the RMT
     *
     * @param  auxInEn Enabled value to set.
     */
    public void setAuxInEn(boolean auxInEn) {
        setBit(0, 5, auxInEn);
    }

    /**
     * returns the polarity of the RMT.
     *
     * @return Polarity status
     */
    public boolean isPolarity() {
        return getBit(0, 6);
    }

    /**
     * Sets the polarity of the RMT.
     *
     * @param  polarity Polarity value to set.
     */
    public void setPolarity(boolean polarity) {
        setBit(0, 6, polarity);
    }

    /**
     * Returns whether the detection is operating with a single edge
     *
     * @return single edge status
     */
    public boolean isSignelEdge() {
        return getBit(0, 7);
    }

    /**
     * Sets the value for single edge of the RMT.
     *
     * @param  singleEdge single edge value to set.
     */
    public void setSignelEdge(boolean singleEdge) {
        setBit(0, 7, singleEdge);
    }
}
