/*
 * Describes a hardware link that the program talks through: a name, a user-facing type, an
 * availability flag, and connect and disconnect calls that report success as booleans. isCapable
 * lets callers test for a ControlDeviceAbility before using the wider interfaces. The PROP
 * constants name the properties sent to registered change listeners.
 */
package com.dradelio.raapi;

import java.beans.PropertyChangeListener;
import java.io.IOException;

public interface ControlDevice {

    public static final String PROP_DEVICENAME = "PROP_DEVICENAME";
    public static final String PROP_DEVICETYPE = "PROP_DEVICETYPE";
    public static final String PROP_AVAILABLE = "PROP_AVAILABLE";
    public static final String PROP_PRIMARY = "PROP_PRIMARY";
    public static final String PROP_CONNECTED = "PROP_CONNECTED";

    // name of the device
    String getDeviceName();

    void setDeviceName(String name);

    // user facing name of the device type
    String getDeviceType();

    void setDeviceType(String deviceType);

    byte[] getCommsVersion() throws IOException;

    // is the device available
    boolean isAvailable();

    void setAvailable(boolean b);

    boolean connect();

    boolean isConnected();

    boolean disconnect();

    boolean isCapable(ControlDeviceAbility ability);

    void addPropertyChangeListener(PropertyChangeListener listener);

    void removePropertyChangeListener(PropertyChangeListener listener);
}
