/*
 * One-byte options block with one boolean per bit and no change events. Bits 0 to 7 are, in order,
 * leading, adaptive, disableResolution, reduceGardband, disableZeroCross, dsi, dali and
 * relayInhibit. Each accessor addresses its bit of byte 0 through the inherited getBit and setBit
 * helpers.
 */
package com.dradelio.raapi.structures;

@StructureAnnotation(dataLength = 1)
public class IgbtOptions extends RaStructureImpl {

    public boolean isLeading() {
        return getBit(0, 0);
    }

    public void setLeading(boolean leading) {
        setBit(0, 0, leading);
    }

    public boolean isAdaptive() {
        return getBit(0, 1);
    }

    public void setAdaptive(boolean adaptive) {
        setBit(0, 1, adaptive);
    }

    public boolean isDisableResolution() {
        return getBit(0, 2);
    }

    public void setDisableResolution(boolean disableResolution) {
        setBit(0, 2, disableResolution);
    }

    public boolean isReduceGardband() {
        return getBit(0, 3);
    }

    public void setReduceGardband(boolean reduceGardband) {
        setBit(0, 3, reduceGardband);
    }

    public boolean isDisableZeroCross() {
        return getBit(0, 4);
    }

    public void setDisableZeroCross(boolean disableZeroCross) {
        setBit(0, 4, disableZeroCross);
    }

    public boolean isDsi() {
        return getBit(0, 5);
    }

    public void setDsi(boolean dsi) {
        setBit(0, 5, dsi);
    }

    /**
     * The dsi and dali flags are separate bits, and nothing in this class stops both from being
     * set at once.
     */
    public boolean isDali() {
        return getBit(0, 6);
    }

    public void setDali(boolean dali) {
        setBit(0, 6, dali);
    }

    public boolean isRelayInhibit() {
        return getBit(0, 7);
    }

    public void setRelayInhibit(boolean relayInhibit) {
        setBit(0, 7, relayInhibit);
    }
}
