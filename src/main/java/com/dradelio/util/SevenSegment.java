/*
 * Converts characters to one-byte display codes and back, using one lookup table indexed by
 * character code. asciiToScreen reads the entry at the char's code directly. screenToAscii scans
 * the table linearly for the first entry equal to the unsigned byte. main prints the code for one
 * character.
 */
package com.dradelio.util;

public class SevenSegment {

    /**
     * The index is the character code, and the entries for the leading control range are all 0x00.
     * Some values appear at more than one index, so reverse lookup can only return the lowest of
     * those codes.
     */
    private static final int[] ASCII_MAPPED = {0x00, 
                                               0x00, 
                                               0x00, 
                                               0x00, 
                                               0x00, 
                                               0x00, 
                                               0x00, 
                                               0x00, 
                                               0x00, 
                                               0x00, 
                                               0x00, 
                                               0x00, 
                                               0x00, 
                                               0x00, 
                                               0x00, 
                                               0x00, 
                                               0x00, 
                                               0x00, 
                                               0x00, 
                                               0x00, 
                                               0x00, 
                                               0x00, 
                                               0x00, 
                                               0x00, 
                                               0x00, 
                                               0x00, 
                                               0x00, 
                                               0x00, 
                                               0x00, 
                                               0x00, 
                                               0x00, 
                                               0x00, 
                                               0x00, 
                                               0x30,  0x22,  0x41,  0x6D,  0x52,  0x7C,  0x20,  0x39, 
                                               0x0F,  0x21,  0x70,  0x08,  0x40,  0x08,  0x52,  0x3F, 
                                               0x06,  0x5B,  0x4F,  0x66,  0x6D,  0x7D,  0x07,  0x7F, 
                                               0x6F,  0x48,  0x48,  0x39,  0x48,  0x0F,  0x53,  0x5F, 
                                               0x77,  0x7C,  0x39,  0x5E,  0x79,  0x71,  0x3D,  0x76, 
                                               0x06,  0x1E,  0x76,  0x38,  0x15,  0x37,  0x3F,  0x73, 
                                               0x67,  0x31,  0x6D,  0x78,  0x3E,  0x1C,  0x2A,  0x76, 
                                               0x6E,  0x5B,  0x39,  0x64,  0x0F,  0x23,  0x08,  0x20, 
                                               0x77,  0x7C,  0x58,  0x5E,  0x79,  0x71,  0x6F,  0x74, 
                                               0x04,  0x1E,  0x76,  0x18,  0x15,  0x54,  0x5C,  0x73, 
                                               0x67,  0x50,  0x6D,  0x78,  0x3E,  0x1C,  0x2A,  0x76, 
                                               0x6E,  0x5B,  0x39,  0x30,  0x0F,  0x40,  0x00};

    public static byte asciiToScreen(char asciiVal) {
        // There is no bounds check, so a char whose code is at or beyond the table length throws
        // ArrayIndexOutOfBoundsException. The & 0xFF keeps the low 8 bits before narrowing to
        // byte.
        return (byte) (ASCII_MAPPED[asciiVal] & 0xFF);
    }

    public static char screenToAscii(byte hexVal) {
        // The first match wins, so screenToAscii(asciiToScreen(c)) can return a lower code than c
        // when values are shared.
        for (int i=0; i<ASCII_MAPPED.length; i++) {
            // Masking hexVal to 0..255 lets a byte with its high bit set match a table entry above
            // 0x7F. Unmasked, a negative byte would never match.
            if (ASCII_MAPPED[i] == (hexVal&0xFF)) {
                return (char) i;
            }
        }

        // The same value comes back when a zero byte matches index 0, so callers cannot tell "no
        // match" apart from that case.
        return '\0'; // No matching character
    }

    public static void main(String[] args) {
        // Java prints a byte as signed decimal, so any code above 0x7F would show as a negative
        // number.
        System.out.println(SevenSegment.asciiToScreen('a'));
    }


}
