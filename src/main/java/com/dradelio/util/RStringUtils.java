package com.dradelio.util;

import java.io.UnsupportedEncodingException;

public class RStringUtils {

    /**
     * Joins a collection of strings with a separator
     *
     * @param listOfStrings Iterable of strings to be joined with separator
     * @param separator Separator to place between each element of the listOfStrings iterable
     * @return String with listOfStrings separated by separator, or empty string if no listOfStrings given
     */
    public static String concat(final Iterable<String> listOfStrings, final String separator) {
        // An empty iterable gives "". A null element is appended as the text "null".
        final StringBuilder sb = new StringBuilder();
        // The separator goes before every element except the first, so there is never a leading or
        // trailing separator.
        boolean first = true;

        for (final String s : listOfStrings) {
            if (first){
                first = false;
            } else {
                sb.append(separator);
            }
            sb.append(s);
        }

        return sb.toString();
    }

    public static String newString(final byte[] bytes, int start, int length) throws UnsupportedEncodingException {

        // The read stops at the end of the array, at start + length, or at the first zero byte,
        // whichever comes first. For example {'A','B',0,'C'} with start 0 and length 4 gives "AB".
        final int maxLength = Math.min(bytes.length, start + length);

        int i = start;
        for (; i<maxLength && bytes[i] != 0; i++);

        return new String(bytes, start, i - start, "windows-1252");
    }
}
