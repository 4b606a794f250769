/*
 * Adds overloads of sendCommand and sendSubCommand that also take a transmit count alongside the
 * usual room and channel.
 */
package com.dradelio.raapi;

import java.io.IOException;

public interface ControlDeviceCommandsTxCount extends ControlDeviceCommands {
    boolean sendCommand(int room, final int channel, int command, int txCount) throws IOException;
    boolean sendSubCommand(int room, final int channel, int command, int subCommand, int value, int txCount) throws IOException;
}
