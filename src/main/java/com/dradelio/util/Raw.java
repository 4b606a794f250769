package com.dradelio.util;

import com.dradelio.raapi.structures.RAHSmartChannelBlock;

import java.io.UnsupportedEncodingException;
import java.util.logging.Level;
import java.util.logging.Logger;

public class Raw {

    /**
     * Get a bit from a selected byte specified by bytePos
     *
     * @param fData source buffer
     * @param bytePos index of the byte in fData
     * @param bitPos position of the bit within that byte
     * @return true if the bit is set
     */
    public static boolean getBit(byte[] fData, int bytePos, int bitPos){
        // Bits are numbered from the least significant end, so bitPos 0 is the 0x01 bit. The sign
        // extension of >> never reaches bits 0 to 7.
        return ((fData[bytePos] >> bitPos) & 1) == 1;
    }

    // Get bit from specified position, iterating through index over all bits (long)
    public static boolean getBit(byte[] data, int pos){
        // Pos counts bits across the whole array, least significant bit first in each byte. For
        // example, pos 10 is bit 2 of byte 1.
        int posByte = pos/8; // Work out the byte current pin lies in
        int posBit = pos%8; // Work out the bit position of current pin

        return getBit(data[posByte], posBit);
    }

    // Get bit from the byte 'data' based on the position that is needed, e.g. position 0 to 7 in byte
    public static boolean getBit(byte data, int pos) {
        return ((data >> pos) & 1) == 1;
    }

    public static byte setBit(byte data, int pos, boolean selected) {
        if (selected) {
            data |= (1 << pos);
        } else {
            data &= ~(1 << pos); // '~' inverts the mask so only this bit is cleared
        }

        return data; 
    }

    // Put value into specified bit position
    public static void setBit(byte[] fData, int bytePos, int bitPos, boolean selected) {
        if (selected) {
            fData[bytePos] |= ( 1 << bitPos);
        } else {
            fData[bytePos] &= ~(1 << bitPos); // '~' inverts the mask so only this bit is cleared
        }
    }

    // Put value into the specified bit position, iterating through index over all bits (long)
    public static void setBitLong(byte[] data, int pos, boolean val) {
        int posByte = pos/8; // Work out the byte current pin lies in
        int posBit = pos%8; // Work out the bit position of current pin

        data[posByte] = setBit(data[posByte], posBit, val);
    }

    // Get integer from data buffer
    public static int getInt(byte[] fData, int bytePos) {
        return fData[bytePos] & 0xFF; // Java doesn't have unsigned bytes, so mask to get 0-255.
    }

    // Put an int into selected byte
    public static void setInt(byte[] fData, int bytePos, int val) {
        fData[bytePos] = (byte) (val & 0xFF);
    }

    // Get an Int which is split into different positions/lengths in the byte array
    public static int getIntStartingAt(byte[] fData, int section, int bit, int length) {

        // If this is an integer of length 8 or 16 and we're at start of a byte - just grab all the bytes
        if (length == 8 && bit == 0) {
            return fData[section] & 0xFF;

        } else if (length == 16 && bit == 0) {
            // The lower-addressed byte is the low byte, so {0x12, 0x34} gives 0x3412.
            return (fData[section] & 0xFF)
                    + ((fData[section + 1] & 0xFF) << 8);

        } else {
            // Otherwise just go through bit by bit
            int ret = 0;
            for (int i = 0; i < length; i++) {
                // If we're over the byte size (bitSize) then start on next section
                if (bit >= 8) {
                    section++;
                    bit = 0;
                }

                // If bit is on, add 2^n of the current iteration
                if (Raw.getBit(fData, section, bit++) ) {
                    ret += (1 << i);
                }
            }

            return ret;
        }
    }

    // Put an Int which is split into different positions/lengths in the byte array
    public static void setIntStartingAt(byte[] fData, int section, int bit, int value, int length) {

        // If this is an integer of length 8 or 16 and we're at start of a byte - just grab all the bytes
        if (length == 8 && bit == 0) {
            fData[section] = (byte) (value & 0xFF);

        // If this is an integer of length 16 or 24 and we're at a full byte, just grab the bytes
        } else if (length == 16 && bit == 0) {
            fData[section + 1] = (byte) ((value >> 8) & 0xFF);
            fData[section] = (byte) (value & 0xFF);

        } else if (length == 24 && bit == 0) {
            fData[section + 2] = (byte) ((value >> 16) & 0xFF);
            fData[section + 1] = (byte) ((value >> 8) & 0xFF);
            fData[section] = (byte) (value & 0xFF);
        }

        // Then go through bit by bit
        for (int i = 0; i < length; i++) {
            // If we're over the byte size (bitSize) then start on next section
            if (bit >= 8) {
                section++;
                bit = 0;
            }

            Raw.setBit(fData, section, bit++, (((value >> i) & 1) == 1) );
        }
    }

    // Get an Int which is split into different positions/lengths in the byte array but in little-endian
    public static int getLEndIntStartingAt(byte[] fData, int section, int bit, int length) {

        // If this is an integer of length 8 or 16 and we're at start of a byte - just grab all the bytes
        if (length == 8 && bit == 0) {
            return fData[section] & 0xFF;

        } else if (length == 16 && bit == 0) {
            // Here the lower-addressed byte is the high byte, so {0x12, 0x34} gives 0x1234.
            return (fData[section + 1] & 0xFF)
                    + ((fData[section] & 0xFF) << 8);

        } else {
            // Otherwise just go through bit by bit
            int ret = 0;
            // Reading starts at the last byte the value uses and walks backwards. For a length of
            // 24 at bit 0, value bits 0 to 7 come from section + 2, bits 8 to 15 from section + 1,
            // and bits 16 to 23 from section.
            section += Math.max(length / 8 - 1, 0); // from the last byte the value uses, as the setter does
            for (int i = 0; i < length; i++) {
                // If we're over the byte size (bitSize) then start on next section
                if (bit >= 8) {
                    section--;
                    bit = 0;
                }

                // If bit is on, add 2^n of the current iteration
                if (Raw.getBit(fData, section, bit++) ) {
                    ret += (1 << i);
                }
            }

            return ret;
        }
    }

    // Put an Int which is split into different positions/lengths in the byte array using little-endian
    public static void setLEndIntStartingAt(byte[] fData, int section, int bit, int value, int length) {

        // If this is an integer of length 8 or 16 and we're at start of a byte - just grab all the bytes
        if (length == 8 && bit == 0) {
            fData[section] = (byte) (value & 0xFF);

        // If this is an integer of length 16 or 24 and we're at a full byte, just grab the bytes
        } else if (length == 16 && bit == 0) {
            fData[section] = (byte) ((value >> 8) & 0xFF);
            fData[section + 1] = (byte) (value & 0xFF);

        } else if (length == 24 && bit == 0) {
            fData[section] = (byte) ((value >> 16) & 0xFF);
            fData[section + 1] = (byte) ((value >> 8) & 0xFF);
            fData[section + 2] = (byte) (value & 0xFF);
        }

        // Work out how many bytes the length of the integer needs - start at the last one.
        // e.g. an 8 bit value\length will use 1, 16 bit will use 2. Obv. 0 bits would only use zero pos.
        // Only want to subtract 1 if there's an existing byte...
        int completeSections = length/8;
        if (completeSections > 0) {
            completeSections--;
        }

        // This mirrors the getter's start offset. For a length of 24, writing begins at section +
        // 2 and moves towards section, so the highest value byte sits at the lowest address.
        int startSection = section + completeSections;

        // Then go through bit by bit
        for (int i = 0; i < length; i++) {
            // If we're over the byte size (bitSize) then start on next section
            if (bit >= 8) {
                startSection--;
                bit = 0;
            }

            Raw.setBit(fData, startSection, bit++, (((value >> i) & 1) == 1) );
        }
    }

    // Get an array of integers out of the data array
    public static int[] getIntArrayStartingAt(byte[] fData, int section, int length) {
        // Each element is one unsigned byte in the range 0 to 255. Length counts bytes, not bits.
        final int[] values = new int[length];

        for (int i = 0; i < length; i++) {
            values[i] = getIntStartingAt(fData, section + i, 0 , 8);
        }

        return values;
    }

    // Put an array of integers into the data array
    public static void setIntArrayStartingAt(byte[] fData, int section, int[] values, int length) {
        for (int i = 0; i < length; i++) {
            // Only the low 8 bits of each value are stored. Values must hold at least length
            // elements.
            setIntStartingAt(fData, section + i, 0, values[i], 8);
        }
    }


    // Get string from buffer
    public static String getStringStartingAt(byte[] fData, int section, int length) {
        try {
            // Unlike RStringUtils.newString, this does not stop at a zero byte. Exactly length
            // bytes are decoded, trailing zeros included. Null is returned only when the charset
            // cannot be loaded, and that is logged under the RAHSmartChannelBlock logger name.
            return new String(fData, section, length, "windows-1252");
        } catch (UnsupportedEncodingException ex) {
            Logger.getLogger(RAHSmartChannelBlock.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }

    // Put a string into the buffer
    public static void setStringStartingAt(byte[] fData, int section, String value, int length) {
        try {
            // getBytes puts the charset's replacement byte in place of characters that
            // windows-1252 cannot map.
            byte[] b = value.getBytes("windows-1252");

            // Exactly length bytes are always written. A shorter string is padded with zeros, and
            // a longer one is cut off with no terminating zero.
            for (int i = section; i < section+length; i++) {
                
                if (i-section >= b.length) {
                    fData[i] = 0;
                } else {
                    fData[i] = b[i-section];
                }
            }
        } catch (UnsupportedEncodingException ex) {
            Logger.getLogger(RAHSmartChannelBlock.class.getName()).log(Level.SEVERE, null, ex);
        }
    }


    public static byte hexStringToByte(String s) {
        // At most the first two characters are read. For example "A" gives 0x0A and "1F" gives
        // 0x1F.
        if (s.length() == 1) {
            return (byte) Character.digit(s.charAt(0), 16);

        } else {
            return (byte) ((Character.digit(s.charAt(0), 16) << 4)
                    + Character.digit(s.charAt(1), 16));
        }
    }


    private static int hexToBin(char ch) {
        if ('0' <= ch && ch <= '9') {
            return ch - '0';
        }
        if ('A' <= ch && ch <= 'F') {
            return ch - 'A' + 10;
        }
        if ('a' <= ch && ch <= 'f') {
            return ch - 'a' + 10;
        }
        return -1;
    }

    /**
     * Len is the number of characters read from the start of s, and len / 2 bytes are written from
     * outputPos. An odd len throws before anything is written. An invalid pair throws after the
     * earlier pairs have already been stored in data.
     */
    public static byte[] hexStringToByteArray(String s, byte[] data, int len, int outputPos) {
        if (len % 2 != 0) {
            throw new IllegalArgumentException("Invalid hex length");
        }

        for (int i = 0; i < len; i += 2) {
            int h = hexToBin(s.charAt(i));
            int l = hexToBin(s.charAt(i + 1));

            if (h == -1 || l == -1) {
                throw new IllegalArgumentException("Invalid character: " + s);
            }

            // For example, "0aFF" gives {0x0A, (byte) 0xFF}. Upper and lower case digits are both
            // accepted.
            data[outputPos + i / 2] = (byte) (h * 16 + l);
        }

        return data;
    }

    public static byte[] hexStringToByteArray(String s) {
        int len = s.length();
        // A string of odd length is rejected by the check in the overload.
        byte[] data = new byte[len / 2];
        return hexStringToByteArray(s, data, len, 0);
    }

    private final static char[] hexCode = "0123456789ABCDEF".toCharArray();

    public static String ByteArrayTohexString(byte[] b, int length) {
        return ByteArrayTohexString(b, length, 0);
    }

    public static String ByteArrayTohexString(byte[] b) {
        return ByteArrayTohexString(b, b.length, 0);
    }

    /**
     * The output is upper case, two characters per byte, covering b[start] to b[start + length -
     * 1]. For example, (byte) 0xA5 gives "A5". The mask after >> 4 drops the sign bits of negative
     * bytes.
     */
    public static String ByteArrayTohexString(byte[] b, int length, int start) {
        StringBuilder hex = new StringBuilder();

        for(int i=start; i< start+length; i++) {
            hex.append(hexCode[(b[i]>>4)&0xF]);
            hex.append(hexCode[(b[i])&0xF]);
        }

        return hex.toString();
    }



    /**
     * This counts the zero bits from offsetByte to the end of the array. A whole-zero byte adds 8
     * without testing its bits. An offset at or past the end gives 0.
     */
    public static int countFalse(byte[] b, int offsetByte){
        int am = 0;
        for(int i=offsetByte; i<b.length; i++){
            if(b[i] == 0){
                am += 8;
            } else {
                for(int bi = 0; bi<8; bi++){
                    if(getBit(b[i], bi) == false) am++;
                }
            }
        }
        return am;
    }

    public static boolean anyBitsHigh(byte[] b, int offsetByte){
        for(int i=offsetByte; i<b.length; i++){
            if(b[i] != 0) return true;
        }
        return false;
    }

    public static boolean anyBitsLow(byte[] b, int offsetByte){
        // This is -1 as a byte, so the comparison with each signed element matches 0xFF exactly.
        byte FF = (byte) 0xff;
        for(int i=offsetByte; i<b.length; i++){
            if(b[i] != FF) return true;
        }
        return false;
    }

    public static int countTrue(byte[] b, int offsetByte){
        int am = 0;
        for(int i=offsetByte; i<b.length; i++){
            if(b[i] != 0){
                for(int bi = 0; bi<8; bi++){
                    if(getBit(b[i], bi) == true) am++;
                }
            }
        }
        return am;
    }

    /**
     * The array is reversed in place and the same array is returned, not a copy.
     */
    public static byte[] reverse(byte[] array){
        if (array == null) {
            return null;
        }
        int i = 0;
        for (int j = array.length - 1; j > i; j--, i++) {
            byte tmp = array[j];
            array[j] = array[i];
            array[i] = tmp;
        }

        return array;
    }

    public static byte[] joinArrays(byte[] array0, byte[] array1){

        byte[] combined = new byte[array0.length + array1.length];

        System.arraycopy(array0,0,combined,0         ,array0.length);
        System.arraycopy(array1,0,combined,array0.length,array1.length);

        return combined;
    }
}
