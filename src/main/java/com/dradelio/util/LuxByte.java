/*
 * Decodes a light sensor byte into lux on a doubling scale, gives rough text labels for lux
 * levels, and prints the full table from main.
 */
package com.dradelio.util;

public class LuxByte {

    private static final int LUX_STEP = 16;
    private static final float LUX_INC = 1 / 8f;

    /**
     * Every band of 16 byte values doubles the step size, and the bands join without gaps. With k
     * the byte divided by 16, lux is 2(2^k − 1) plus the remainder times 2^k/8. For example, 20
     * gives 2 + 4·0.25 = 3.0, and 255 gives 65534 + 61440 = 126974.
     */
    public static float byteToLux(int byteValue) {
        int divStep = byteValue / LUX_STEP;
        double lgVal = 2 * (Math.pow(2, divStep) - 1);

        double smVal = (byteValue - (LUX_STEP * divStep)) * LUX_INC * Math.pow(2, divStep);

        double lux = lgVal + smVal;

        return (float) lux;
    }

    public static String luxToText(float lux) {
        // Rough descriptions of typical outdoor and indoor light levels

        if (lux > 5000) {
            return "Daylight";
        }
        if (lux > 500) {
            return "Well-lit";
        }
        if (lux > 300) {
            return "Overcast day";
        }
        if (lux > 50) {
            return "Sunset";
        }
        if (lux > 15) {
            return "Dusk";
        }
        if (lux > 10) {
            return "Twilight";
        }
        if (lux >= 1) {
            return "Deep Twilight";
        }
        return "Moon light";
    }

    public static void main(String[] args) {
        for (int i = 0; i <= 255; i++) {
            System.out.println("val " + i + " lux " + byteToLux(i));
        }
    }

}
