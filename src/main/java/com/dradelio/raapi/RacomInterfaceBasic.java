package com.dradelio.raapi;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Core transfer and send calls. Each transfer takes an AtomicBoolean, so another thread can ask a
 * running transfer to stop.
 */
public interface RacomInterfaceBasic {

    void restartDevice(List<? extends RoomChannel> channels) throws IOException;

    /**
     * upload a device
     *
     * @param to
     * @param from
     * @param chosenOption
     * @param cancel
     * @throws TransferFailException
     * @throws SkippedTranferException
     */
    void uploadDevice(Device to, TransferLocation from,
            TransferOption chosenOption, AtomicBoolean cancel)
            throws TransferFailException,
            SkippedTranferException;

    /**
     * upload raw byte data
     *
     * @param to
     * @param rh
     * @param bytes
     * @throws TransferFailException
     * @throws SkippedTranferException
     */
    void uploadData(RoomChannel to, TransferLocation rh, byte[] bytes, TransferOption chosenOption, AtomicBoolean cancel)
            throws TransferFailException,
            SkippedTranferException;

    /**
     * download a device to a transfer location
     *
     * @param roomItem
     * @param transferLocation
     * @throws TransferFailException
     * @throws IOException
     * @throws SkippedTranferException
     */
    void downloadDevice(Device roomItem, TransferLocation transferLocation, TransferOption chosenOption, AtomicBoolean cancel)
            throws TransferFailException, IOException,
            SkippedTranferException;

    /**
     * download raw byte data
     *
     * @param roomItem
     * @param rh
     * @return
     * @throws TransferFailException
     * @throws IOException
     * @throws SkippedTranferException
     */
    byte[] downloadData(RoomChannel roomItem, TransferLocation rh, TransferOption chosenOption, AtomicBoolean cancel) throws TransferFailException,
            IOException, SkippedTranferException;

    /**
     * Reports failure through both the boolean and IOException. sendScene and sendLevel declare no
     * checked exception and report only through the boolean.
     */
    boolean sendCommand(int command, int roomId, int channelId) throws IOException;

    boolean sendScene(final int scene, final int roomId, final int channelId);

    /**
     * groupId is boxed, so it may be null where the other arguments may not.
     */
    boolean sendLevel(int level, int roomId, int channelId, Integer groupId);

}
