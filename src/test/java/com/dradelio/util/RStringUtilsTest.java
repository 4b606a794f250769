package com.dradelio.util;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class RStringUtilsTest {

    @Test
    void newStringStopsAtLengthOrNul() throws Exception {
        byte[] bytes = {'x', 'A', 'B', 'C', 'D', 0, 'E'};
        assertEquals("AB", RStringUtils.newString(bytes, 1, 2));
        assertEquals("ABCD", RStringUtils.newString(bytes, 1, 6));
    }
}
