package com.dradelio.raapi;

import com.dradelio.raapi.structures.CanReqUptime;
import com.dradelio.raapi.structures.RakChannelData;
import com.dradelio.raapi.structures.RakId;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Low-level wired calls. Each one names the ControlDeviceWired to send through rather than
 * choosing one itself.
 */
public interface RakHelper {

    public final static int CIRCUIT_NUMBER_BOARD = 170;
    public final static int BOX_NUMBER_ALL_BOXES = 171;

    /**
     * Read a channel from the given source
     *
     * @throws IOException
     */
    byte[] readChannel(int racomNetwork, int box, int group, int channel, int blockAddress, long timeout, int retries, ReadChannelSource source, ControlDeviceWired controlDevice) throws IOException;

    /**
     * Read a block of data from a rakboard
     *
     * @throws IOException
     */
    byte[] readEeprom(int routerNetwork, int routerGroup, int channel, int rakStartAddress, int rakBlockSize, EEPROMSource source, ControlDeviceWired controlDevice) throws IOException;

    /**
     * Write an block of data to rakboard
     *
     * @throws IOException
     */
    void writeEeprom(int from, int to, int rakStartAddress, int address, int length, byte[] data, EEPROMSource source, ControlDeviceWired controlDevice) throws IOException;

    /**
     * write the data in chunks
     *
     * @throws IOException
     */
    void writeEepromUnlimitedLength(int from, int to, int rakStartAddress, int address, int length, byte[] data, int chunk, EEPROMSource source, ControlDeviceWired controlDevice, AtomicBoolean cancel) throws IOException;

    /**
     * restart a single rako board
     *
     * @param from
     * @param to
     * @param channel
     * @throws IOException
     */
    void restartBox(int from, int to, int channel, ControlDeviceWired controlDevice) throws IOException;

    /**
     * Sends a poll via Racom.
     *
     * @param networkId - racomNetwork
     * @param rackNumber - racom Rack number (box number)
     * @param circuitNumber - racom Circuit Number (channel)
     * @param controlDevice
     * @return board data
     */
    RakId pollAyt(int networkId, int rackNumber, int circuitNumber, ControlDeviceWired controlDevice) throws IOException;

    /**
     * Discover a RakBoard or DIN device
     *
     * @param networkId
     * @param roomId
     * @param circuitNumber
     * @param controlDevice
     * @return
     * @throws IOException
     */
    RakId discoverBox(final int networkId, final int roomId, final int circuitNumber, ControlDeviceWired controlDevice) throws IOException;

    /**
     * The cub flag is passed separately from the circuit type and changes the call.
     */
    RakChannelData readMbCircuitInfo(int networkId, int routerId, int boxId, int roomId, boolean cub, ControlDeviceWired controlDevice) throws IOException;

    /**
     * Returns a CanIdx rather than the RakId that pollAyt and discoverBox return.
     */
    CanIdx whoAmI(int group, int to, int id, int box, ControlDeviceWired controlDevice) throws IOException;

    /**
     * Returns the Uptime of the RakBoard.
     *
     * @param network - racomnetwork
     * @param where - group
     * @param boxId - box number
     * @param controlDevice
     * @throws IOException
     */
    CanReqUptime readUptime(int network, int where, int boxId, ControlDeviceWired controlDevice) throws IOException;

    /**
     * Update a racom board
     *
     * @param device - the device
     * @param channel - the Rakboard channel id
     * @param file - the source file
     * @param packet
     * @param cd
     * @param cancel
     */
    ReturnCode[] upgradeRakDevice(Device device, int channel, File file, boolean packet, ControlDeviceWired cd, AtomicBoolean cancel) throws FileNotFoundException, TransferFailException;

    /**
     * Send a packet to racom to set the id of a rakboard
     */
    public void setId(final int fromNetwork, final int roomId, final int oldBoxId, final int newBoxId, final int newCircuit, final int circuitNumber, ControlDeviceWired cd) throws IOException;

    /**
     * dali selects the Rako485Type mode and instruction carries a raw value. Both are sent
     * together with data1 and data2.
     */
    void sendCanToRaklink(int targetNetwork, int circuitNumber, int group, int groupId, Rako485Type dali, int boxId, int instruction, int data1, int data2, ControlDeviceWired controlDevice) throws IOException;

    void writeDisplay(int targetNetwork, int circuitNumber, int group, char max7Seg, int boxId, ControlDeviceWired controlDevice) throws IOException;

}
