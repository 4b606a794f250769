package com.dradelio.raapi;

/**
 * A Vishay NTCLE100E3 thermistor (100 kOhm at 25 degrees C) as the lower arm
 * of a voltage divider.
 */
public class NtcLe100E3 {

    private static final double FULL_SCALE = 65520d;
    private static final double R25 = 100000d;
    private static final double T25 = 298.15d;

    /**
     * @param raw the unsigned 16-bit reading of the divider
     * @param pullUpOhms the upper arm of the divider
     * @return the temperature in degrees C for a B of 4190 K, -1 when the
     * reading gives no resistance
     */
    public static double getTemp4190K(double raw, int pullUpOhms) {
        double ratio = raw / FULL_SCALE;
        // A ratio of 0 or 1 gives zero or infinite resistance and no usable log, so -1 is
        // returned.
        if (ratio <= 0 || ratio >= 1) {
            return -1;
        }
        // For example, raw 32760 gives ratio 0.5, so ohms equals pullUpOhms; with 100000 that is
        // R25 and the result is 25 C.
        double ohms = pullUpOhms * ratio / (1 - ratio);
        return 1 / (1 / T25 + Math.log(ohms / R25) / 4190d) - 273.15d;
    }
}
