/*
 * Formats a level byte as text: EasyBinary's percentage of it followed by '%'.
 */
package com.dradelio.raapi;

import com.dradelio.util.EasyBinary;

/**
 * A 0-255 level as text.
 */
public class LevelString {

    public static String byteAsString(byte level) {
        return EasyBinary.getBytePercent(level) + "%";
    }
}
