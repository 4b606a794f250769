/*
 * Checks Versions: parsing dotted strings into three bytes, formatting them back, building arrays
 * from ints with a range check, and comparing versions as unsigned bytes.
 */
package com.dradelio.util;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class VersionsTest {

    @Test
    void parsesAndFormatsVersions() {
        assertArrayEquals(new byte[]{1, 2, 3}, Versions.byteFormat("1.2.3"));
        assertNull(Versions.byteFormat("v1"));
        // 200 does not fit a signed byte, yet it formats back as "200", so the bytes are read
        // unsigned; null formats as the text "null".
        assertEquals("200.2.3", Versions.stringFormat(Versions.toArray(200, 2, 3)));
        assertEquals("null", Versions.stringFormat(null));
        assertThrows(IllegalArgumentException.class, () -> Versions.toArray(1, 256, 0));
    }

    @Test
    void comparesVersionsUnsigned() {
        // As signed bytes 200 would be negative and below 100; the comparisons below need it read
        // as 200.
        byte[] high = Versions.toArray(200, 0, 0);
        byte[] low = Versions.toArray(100, 9, 9);
        assertTrue(Versions.isHighEnough(high, low));
        assertFalse(Versions.isHighEnough(low, high));
        assertTrue(Versions.isHighEnough(1, 2, 3, 1, 2, 3));
        assertTrue(Versions.greaterThan(high, low));
        // greaterThan and lessThanAndNotEqual are strict, so equal versions give false.
        assertFalse(Versions.greaterThan(high, high));
        assertTrue(Versions.lessThanAndNotEqual(low, high));
        assertFalse(Versions.lessThanAndNotEqual(low, low));
        assertTrue(Versions.equals(low, Versions.byteFormat("100.9.9")));
    }
}
