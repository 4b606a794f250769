/*
 * Checked exception for control device failures, with constructors taking a message, a cause, or
 * both, passed straight to Exception.
 */
package com.dradelio.raapi;

public class ControlDeviceException extends Exception {

    public ControlDeviceException(String message, Throwable cause) {
        super(message, cause);
    }

    public ControlDeviceException(String message) {
        super(message);
    }

    public ControlDeviceException(Throwable cause) {
        super(cause);
    }
}
