package com.dradelio.raapi;

/**
 * The device that links a RAK box to the system.
 */
public interface LinkDevice extends Device {
}
