/*
 * Converts between kelvin and mirek by dividing one million, using 65535 as the mirek value for 15
 * K or less.
 */
package com.dradelio.util;

public class KelvinMirek {

    public static int kelvinToMirek(int colorTempKelvin) {
        if (colorTempKelvin <= 15) {
            return 65535;
        }
        return 1000000 / colorTempKelvin;
    }

    /**
     * Fixed entries return rounded kelvin for common mireds, so 153 gives 6500 instead of 6535. A
     * value of 0 gives 1000001, which avoids division by zero.
     */
    public static int mirekToKelvin(int mirekValue) {
        switch (mirekValue) {
            case 65535:
                return 15;
            case 0:
                return 1000001;
            case 1:
                return 1000000;
            case 153:
                return 6500;
            case 370:
                return 2700;
            case 454:
                return 2200;
            case 555:
                return 1800;
            default:
                return 1000000 / mirekValue;
        }
    }

}
