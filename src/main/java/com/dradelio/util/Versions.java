package com.dradelio.util;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Versions {

    // Give major, minor and patch version and get a byte 3 array
    public static byte[] toArray(int major, int minor, int patch) {

        // Every part is limited to 0 to 255 so that it fits one unsigned byte.
        if (major < 0 || major > 255) {
            throw new IllegalArgumentException("Major version is out of range");
        }

        if (minor < 0 || minor > 255) {
            throw new IllegalArgumentException("Minor version is out of range");
        }

        if (patch < 0 || patch > 255) {
            throw new IllegalArgumentException("Patch version is out of range");
        }

        return new byte[] {(byte) (major & 0xFF), (byte) (minor & 0xFF), (byte) (patch & 0xFF)};
    }


    // Give version in string format x.x.x and will output byte[] format
    public static byte[] byteFormat(String stringFormat) {

        // Only the start is anchored, so trailing text such as "2.10.3-rc" still gives {2, 10, 3}.
        // Parts up to 999 match here, but toArray rejects anything above 255. A string that does
        // not match gives null.
        Pattern pattern = Pattern.compile("^([0-9]{1,3}+)\\.([0-9]{1,3})\\.([0-9]{1,3}+)");
        Matcher matcher = pattern.matcher(stringFormat);

        if (matcher.find()) {
            return Versions.toArray(Integer.valueOf(matcher.group(1)), Integer.valueOf(matcher.group(2)), Integer.valueOf(matcher.group(3)) );
        }

        return null;
    }


    public static boolean equals(byte[] currentVersions, byte[] otherVersion) {
        return Arrays.equals(currentVersions, otherVersion);
    }

    // e.g. if the required version is 0.0.4, will return true if the current version is 0.0.4 or greater.
    public static boolean isHighEnough(int major1, int minor1, int patch1, int major2, int minor2, int patch2) {
        return isHighEnough(Versions.toArray(major1, minor1, patch1), Versions.toArray(major2, minor2, patch2));
    }


    // e.g. if the required version is 0.0.4, will return true if the current version is 0.0.4 or greater.
    public static boolean isHighEnough(int major, int minor, int patch, byte[] needsToBe) {
        return isHighEnough(Versions.toArray(major, minor, patch), needsToBe);
    }

    // e.g. if the required version is 0.0.4, will return true if the current version is 0.0.4 or greater.
    public static boolean isHighEnough(byte[] currentVersion, int major, int minor, int patch) {
        return isHighEnough(currentVersion, Versions.toArray(major, minor, patch));
    }

    // e.g. if the required version is 0.0.4, will return true if the current version is 0.0.4 or greater.
    public static boolean isHighEnough(byte[] currentVersion, byte[] needsToBe) {

        // Parts are compared as unsigned bytes from major to patch, and only over the shorter
        // array. Equal versions, or one a prefix of the other, count as high enough. For example,
        // {1, 2, 0} against {1, 1, 9} is true at the minor part.
        for(int i=0; i<Math.min(needsToBe.length, currentVersion.length); i++) {

            if ((currentVersion[i] & 0xFF) > (needsToBe[i] & 0xFF)) {
                return true;

            } else if ((currentVersion[i] & 0xFF) < (needsToBe[i] & 0xFF)) {
                return false;
            }
        }

        return true;
    }

    // e.g. if current version if 0.0.4, will return false if newVersion is 0.0.5 or greater OR if same versions
    public static boolean greaterThan(byte[] currentVersion, byte[] newVersion) {
        // The result is true only when currentVersion is strictly newer. Equal versions give
        // false.
        for(int i=0; i<Math.min(newVersion.length, currentVersion.length); i++) {

            if ((currentVersion[i] & 0xFF) < (newVersion[i] & 0xFF)) {
                return false;

            } else if ((currentVersion[i] & 0xFF) > (newVersion[i] & 0xFF)) {
                return true;
            }
        }

        return false;
    }

    // e.g. if current version if 0.0.4, will return true only if newVersion is 0.0.5 or greater
    public static boolean lessThanAndNotEqual(byte[] currentVersion, byte[] newVersion) {
        // The result is true only when currentVersion is strictly older than newVersion. Equal
        // versions give false.
        for(int i=0; i<Math.min(newVersion.length, currentVersion.length); i++) {

            if ((currentVersion[i] & 0xFF) > (newVersion[i] & 0xFF)) {
                return false;

            } else if ((currentVersion[i] & 0xFF) < (newVersion[i] & 0xFF)) {
                return true;
            }
        }

        return false;
    }

    public static String stringFormat(byte[] commsVersion) {
        if (commsVersion == null) {
            return "null";
        }

        // At least three bytes are needed, or this throws ArrayIndexOutOfBoundsException. Any
        // bytes after the third are ignored.
        return String.format("%d.%d.%d", commsVersion[0]&0xFF, commsVersion[1]&0xFF, commsVersion[2]&0xFF);
    }
}
