package com.dradelio.raapi;

import java.io.IOException;
import java.util.List;

/**
 * Transfer Details
 */
public interface RacomTransfer {

    /**
     * Use to determine the transfer details based on <tt>device</tt>,
     * and/or a preferred {@link TransferOption}.
     *
     * @param exceptional
     * @param con
     * @param device
     * @param preferredOption
     * @param upload
     * @return
     */
    RacomTransferDetails getTransferDetails(
            boolean exceptional, RoomChannel con, TransferLocation
            device, TransferOption preferredOption, boolean upload)
            throws TransferFailException, SkippedTranferException
            , IOException;

    /**
     * Uses the given option as it stands. The other overload also weighs an exceptional flag and a
     * preferred option against the location.
     */
    RacomTransferDetails getTransferDetails(
            TransferOption option, RoomChannel channel, boolean forUpload)
            throws TransferFailException, SkippedTranferException
            , IOException;

    /**
     * Get the possible transfer option for the devices
     *
     * @param exceptional
     * @param devices
     * @param device
     * @param preferredOption
     * @return
     */
    TransferOption getPossibleOptions(boolean exceptional,
            List<? extends RoomChannel> devices, TransferLocation device, TransferOption preferredOption)
            throws TransferFailException, SkippedTranferException;

    /**
     * Return the ControlDevice ability for the transferOption
     *
     * @param option
     * @return
     */
    public ControlDeviceAbility optionToControlDeviceAbility(
            TransferOption option)
            throws TransferFailException;
}
