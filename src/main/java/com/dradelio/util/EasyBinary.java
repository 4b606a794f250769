/*
 * Picks a byte value, preferably a single set bit chosen at random, that is not in an exclusion
 * list. It also converts an unsigned byte to a percentage.
 */
package com.dradelio.util;

import java.util.List;
import java.util.Random;

public class EasyBinary {

    public static boolean byteArrayContains(byte num, byte[] exclusions) {
        for (int i = 0; i < exclusions.length; i++) {
            if (num == exclusions[i]) {
                return true;
            }
        }
        return false;
    }

    public static byte generateEasyBinary(List<Integer> vals) {
        byte[] bvals = new byte[vals.size()];
        int i = 0;
        for (Integer v : vals) {
            bvals[i++] = (byte) (v & 0xFF);
        }
        return generateEasyBinary(bvals);
    }

    /**
     * Starts at a random single bit and, if it is excluded, shifts left through the other seven
     * bits, wrapping from 0x80 back to 1. If all eight are excluded, it counts upward from the
     * last value tried, with byte overflow, and returns the first value that is not excluded. If
     * none is found within 255 steps, it returns the last value tried.
     */
    public static byte generateEasyBinary(byte[] exclusions) {
        byte num = 1;

        Random randomGenerator = new Random();
        int randomInt = randomGenerator.nextInt(8); // 0-7
        num <<= randomInt;

        if (byteArrayContains(num, exclusions)) {
            for (int i = 0; i < 7; i++) {
                num = (byte) ((num & 0xFF) << 1);

                if (num == 0) {
                    num = 1; // Past the top bit, wrap round to the lowest
                }

                if (!byteArrayContains(num, exclusions)) {
                    break;
                }
            }
        }

        if (num == 0) {
            num = 5; // This shouldn't happen anyway
        }

        if (byteArrayContains(num, exclusions)) {
            for (int i = 0; i < 255; i++) {
                num += 1;
                if (!byteArrayContains(num, exclusions)) {
                    return num;
                }
            }
        }
        return num;
    }

    /**
     * Maps 0 to 255 onto 0 to 100, rounded; for example, 128 gives 50.
     */
    public static int getBytePercent(byte b) {
        return Math.round(((b & 0xFF) / 255.0F) * 100.0F);
    }
}
