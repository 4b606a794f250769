/*
 * Checks the colour and light helpers: kelvin to mirek conversion in both directions, RGB
 * normalising and scaling to a level, the lux byte scale and its descriptions, and seven-segment
 * character codes.
 */
package com.dradelio.util;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ColourAndLightTest {

    @Test
    void kelvinAndMirekConvertBothWays() {
        // 1,000,000 / 2700 is about 370.4 mirek, giving 370; at 10 K it would be 100,000, so the
        // result is held at 65535.
        assertEquals(370, KelvinMirek.kelvinToMirek(2700));
        assertEquals(65535, KelvinMirek.kelvinToMirek(10));
        assertEquals(2700, KelvinMirek.mirekToKelvin(370));
        assertEquals(4000, KelvinMirek.mirekToKelvin(250));
        // 1,000,000 / 65535 is about 15.26, giving 15 K.
        assertEquals(15, KelvinMirek.mirekToKelvin(65535));
    }

    @Test
    void rgbColorNormalisesAndScalesToLevel() {
        RgbColor color = new RgbColor(10, 20, 40);
        // Normalising scales the largest channel to 255: 40 becomes 255, and 10 and 20 become
        // 63.75 and 127.5, cut to 63 and 127. withLevel scales the normalised colour: 127 * 128 /
        // 255 is 63.75, cut to 63.
        assertEquals(new RgbColor(63, 127, 255), color.normalise());
        assertEquals(new RgbColor(31, 63, 128), color.withLevel(128));
        // Level 0 and normalising black both return the BLACK instance itself, and 256 is out of
        // range.
        assertSame(RgbColor.BLACK, color.withLevel(0));
        assertSame(RgbColor.BLACK, RgbColor.BLACK.normalise());
        assertThrows(IllegalArgumentException.class, () -> color.withLevel(256));
    }

    @Test
    void luxByteGrowsLogarithmicallyAndIsDescribed() {
        assertEquals(0f, LuxByte.byteToLux(0));
        assertEquals(2f, LuxByte.byteToLux(16));
        assertEquals(3f, LuxByte.byteToLux(20));
        assertEquals("Deep Twilight", LuxByte.luxToText(LuxByte.byteToLux(20)));
        // Byte 255 reads as daylight, and 0.5 lux reads as moon light.
        assertEquals("Daylight", LuxByte.luxToText(LuxByte.byteToLux(255)));
        assertEquals("Moon light", LuxByte.luxToText(0.5f));
    }

    @Test
    void sevenSegmentMapsCharactersBothWays() {
        assertEquals(0x7F, SevenSegment.asciiToScreen('8'));
        assertEquals(0x3F, SevenSegment.asciiToScreen('0'));
        assertEquals('8', SevenSegment.screenToAscii((byte) 0x7F));
        // Lower-case "a" uses the same segments as "A", so it reads back upper-case; 0x80 on its
        // own maps to no character.
        assertEquals('A', SevenSegment.screenToAscii(SevenSegment.asciiToScreen('a')));
        assertEquals('\0', SevenSegment.screenToAscii((byte) 0x80));
    }
}
