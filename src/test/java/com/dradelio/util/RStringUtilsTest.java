/*
 * Checks the string and raw byte helpers: reading a string from a byte range, writing and reading
 * back a 24-bit integer at an offset, and writing a hex string into part of a buffer.
 */
package com.dradelio.util;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class RStringUtilsTest {

    @Test
    void newStringStopsAtLengthOrNul() throws Exception {
        byte[] bytes = {'x', 'A', 'B', 'C', 'D', 0, 'E'};
        assertEquals("AB", RStringUtils.newString(bytes, 1, 2));
        // A length of 6 would reach "E", but the zero byte at index 5 ends the string at "ABCD".
        assertEquals("ABCD", RStringUtils.newString(bytes, 1, 6));
    }

    @Test
    void rawReadsBackWhatItWritesWhereItIsAsked() {
        byte[] data = new byte[5];
        Raw.setLEndIntStartingAt(data, 1, 0, 0x123456, 24);
        assertEquals(0x123456, Raw.getLEndIntStartingAt(data, 1, 0, 24));
        byte[] buffer = {9, 9, 9, 9};
        // "AB12" fills two bytes starting at index 1, and the bytes on either side stay 9.
        assertArrayEquals(new byte[]{9, (byte) 0xAB, 0x12, 9}, Raw.hexStringToByteArray("AB12", buffer, 4, 1));
    }
}
