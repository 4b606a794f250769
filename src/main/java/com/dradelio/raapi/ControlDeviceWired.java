/*
 * Combines commands, device basics and addressed EEPROM transfer for a wired CAN link. It adds raw
 * messages, RAction sends, a send that waits for reply data, device upgrade by CanType from a
 * file, presence checks and bus discovery.
 */
package com.dradelio.raapi;

import com.dradelio.action.CanAcknowledgeRoomChannel;
import com.dradelio.action.RAction;
import com.dradelio.action.RActionAk;
import com.dradelio.action.RActionReplyData;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public interface ControlDeviceWired extends ControlDeviceCommands, ControlDevice, ControlDeviceAddressedTransfer {

    boolean sendMessage(final int room, final int channel, final byte[] data) throws IOException;
    RActionReplyData sendAndReceive(final int room, final int channel, final RAction action, AtomicBoolean cancel) throws IOException;
    boolean sendCommand(final int room, final int channel, final int command, byte[] data) throws IOException;
    boolean sendRAction(final int room, final int channel, final RAction action) throws IOException;
    void upgradeDevice(final CanType canType, final File file, AtomicBoolean cancel) throws IOException;
    /**
     * Unlike the send methods, presence checks and discovery report failure as
     * ControlDeviceException, not IOException.
     */
    List<RActionAk> areYouThere(final int uniqueIdL, final int room) throws ControlDeviceException;
    public List<CanAcknowledgeRoomChannel> performDiscovery(final boolean discoverAll, final AtomicBoolean cancel) throws ControlDeviceException;
}
