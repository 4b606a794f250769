package com.dradelio.raapi;

import com.dradelio.util.RgbColor;

import java.io.IOException;

/**
 * Extra not required by core system
 */
public interface RacomInterfaceExtra {

    /**
     * Optional features kept outside the core interfaces; implementing RacomInterface does not
     * bring these in.
     */
    void refreshExtraInformation();

    void sendColorTemperature(int targetId, int roomId, int temperature) throws IOException;

    /**
     * Send a colour signal
     *
     * @param targetId
     * @param roomId
     * @param colour
     * @throws IOException
     */
    void sendRgb(int targetId, int roomId, RgbColor colour) throws IOException;

    /**
     * Rename if possible
     *
     * @param roomIdA
     * @param channelNo
     * @param name
     * @param accessibility
     */
    void uploadDeviceName(int roomIdA, int channelNo, String name, String accessibility);

    /**
     * Stores the room data for the Nfc
     *
     * @param device
     * @param house
     * @throws com.dradelio.raapi.TransferFailException
     */
    void uploadRoomData(Device device, House house) throws TransferFailException;

    void openUdp();

    void clearCommsDevices();

}
