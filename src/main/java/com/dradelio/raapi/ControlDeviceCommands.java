/*
 * Adds room and channel addressed commands to a ControlDevice: scenes, levels, commands, sub
 * commands with a value, and wireless EEPROM upload. Each returns a success flag or throws
 * IOException.
 */
package com.dradelio.raapi;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

public interface ControlDeviceCommands extends ControlDevice {

    String INVALID_COMMAND = "Invalid Command";

    public boolean sendScene(final int room, final int channel, final int scene) throws IOException;

    public boolean sendLevel(final int room, final int channel, final int level) throws IOException;

    public boolean sendCommand(int room, int channel, int command) throws IOException;

    public boolean sendSubCommand(int room, final int channel, int command, int subCommand, int value) throws IOException;

    /**
     * Takes channel before room, the reverse of the other methods.
     */
    public boolean uploadWirelessEEProm(int address, final int channel, final int room, byte[] data, AtomicBoolean cancel) throws IOException;
}
