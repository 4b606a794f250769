package com.dradelio.raapi.structures;

/**
 * Callers must check for -1 before scaling a reading.
 */
public class StandardWiredVoltage {
    /**
     * Returns the voltage scale factor for the given ratio index.
     *
     * @return the factor, or -1 for an unknown ratio index
     */
    public static double voltageFactor(int ratioIndex, boolean vdd3v) {
        switch (ratioIndex) {
            case 0:
                // This works out to about 8.254 when vdd3v is set and about 16.524 otherwise.
                return (vdd3v ? 2.048 : 4.1) * 13.3 / 3.3;
            case 1:
                // Index 1 ignores vdd3v.
                return 0.246969696969697;
            default:
                return -1.0;
        }
    }
}
