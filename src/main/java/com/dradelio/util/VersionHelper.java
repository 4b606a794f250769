package com.dradelio.util;

import com.dradelio.raapi.Device;

import javax.swing.JLabel;

public class VersionHelper {

    /**
     * Check if a device is (at least) flashed with given version
     * @param d The device in question
     * @param major required major version
     * @param minor required minor version
     * @param patch required patch version
     * @return true if the device reports a version at least as high
     */
    public static boolean isHighEnough(Device d, int major, int minor, int patch) {

        // A missing device, or one reporting fewer than three version bytes, never counts as high
        // enough.
        if (d == null) {
            return false;
        }

        byte[] version = d.getVersion();

        if (version == null || version.length < 3) {
            return false;
        }

        // Use low byte of comparisons
        final byte[] compareAgainst = new byte[3];
        // Only the low byte is kept, so 256 compares as 0 and 257 as 1.
        compareAgainst[0] = (byte) (major & 0xFF);
        compareAgainst[1] = (byte) (minor & 0xFF);
        compareAgainst[2] = (byte) (patch & 0xFF);

        return Versions.isHighEnough(version, compareAgainst);
    }


    public static void checkVersion(JLabel label, Device d, int major, int minor, int patch) {
        checkVersion(label, d, major, minor, patch, true);
    }


    public static void checkVersion(JLabel label, Device d, int major, int minor, int patch, boolean optionalAnd) {
        if (d == null) {
            return;
        }

        // When optionalAnd is false, the version is never read and the label is hidden below,
        // whatever the device reports.
        byte[] version = optionalAnd ? d.getVersion() : null;

        String verb;
        if (version == null || version.length < 3) {
            verb = "may not";
        } else {
            verb = "is not";
        }

        // Use low byte of comparisons
        final byte[] compareAgainst = new byte[3];
        compareAgainst[0] = (byte) (major & 0xFF);
        compareAgainst[1] = (byte) (minor & 0xFF);
        compareAgainst[2] = (byte) (patch & 0xFF);

        // The label is shown when the version is unknown or too low. Its text is set even when it
        // stays hidden. A null device leaves the label untouched.
        label.setVisible(optionalAnd && (version == null || !Versions.isHighEnough(version, compareAgainst)));
        label.setText(String.format("Your %s version %s compatible (%d.%d.%d)", d.getDisplayType(), verb, major, minor, patch));
    }

}
