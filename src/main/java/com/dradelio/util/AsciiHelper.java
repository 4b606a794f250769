/*
 * Converts 0 to 25 into uppercase letters A to Z; any other value gives '?'.
 */
package com.dradelio.util;

public class AsciiHelper {

    public static char numberToChar(int val) {
        if (val >= 0 && (65 + val) <= 90) {
            return (char) (65 + val);
        }
        return '?';
    }
}
