/*
 * Talks to an NFC reader through the subclass's sendAndRecieve: sendCr95hfCmd frames each reader
 * command as a code, a length and a payload, then checks and unwraps the reply. The NFCV instance
 * sends tag commands inside SENDRECV frames, and the EEPROM helpers build on its block reads and
 * writes. putNfcEeprom merges new bytes into 4-byte blocks that are only partly covered before
 * writing them, and readNfcEEProm splits reads at 32-block boundaries and retries for two seconds.
 * getNfcInfoWithInventory and readNfcInfo decode versions, type and address from fixed EEPROM
 * locations. The static lastUid is shared by every instance and is what checkNFC compares a
 * device's NFC uid against.
 */
package com.dradelio.nfc;

import com.dradelio.raapi.Ability;
import com.dradelio.raapi.CanType;
import com.dradelio.raapi.Device;
import com.dradelio.raapi.NfcAdopter;
import com.dradelio.raapi.TransferFailException;
import com.dradelio.raapi.models.NfcInfo;
import com.dradelio.raapi.structures.DeviceAddress;
import com.dradelio.raapi.structures.NfcDeviceInfo;
import com.dradelio.raapi.structures.RaStructureImpl;
import com.dradelio.util.Raw;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class RacomNfc {

    /**
     * Receives every diagnostic line from this class, including routine step traces and hex dumps,
     * not just failures.
     */
    public abstract void logError(String error);

    public abstract byte getOutHidType();

    public abstract byte getInHidType();

    /**
     * Called by putNfcEeprom once each block is confirmed written, with the count of new data
     * bytes that block carried rather than a running total; e.g. 2, 4 and 1 for a 7-byte write at
     * address 6.
     */
    public abstract void progress(int position);

    /**
     * sendCr95hfCmd, its only caller here, passes getOutHidType(), the framed command and 1000,
     * and reads the payload length from byte 2 of the raw reply.
     */
    public abstract byte[] sendAndRecieve(byte type, byte[] data, int length) throws NfcException;

    /**
     * Reader command codes; getBVal supplies the low byte of each as the first byte of a frame.
     */
    private enum Cr95hfCommands {

        IDN(1),
        PROTOCOL_SELECT(2),
        SENDRECV(4),
        IDLE(7),
        RD_REG(8),
        WR_REG(9),
        BAUD_RATE(0x0A),
        ECHO(0x55),;
        private final int val;

        Cr95hfCommands(int val) {
            this.val = val;
        }

        public byte getBVal() {
            return (byte) (val & 0xFF);
        }
    }
    public static final int PROTOCOL_FIELD_OFF = 0x0; /* Turn the RF field OFF */
    public static final int PROTOCOL_TAG_ISO15693 = 0x1;
    /**
     * Byte positions in the frame that sendCr95hfCmd builds: command code, payload length, then
     * the payload from DATA on.
     */
    private static final int CMD = 0;
    private static final int LEN = 1;
    private static final int DATA = 2;
    private static final int PARAMETER = 3;
    /**
     * Tag commands issued through this object reach the reader wrapped in a SENDRECV frame, so
     * their replies pass the same length and trailing-byte checks as every other command.
     */
    private final NFCV nfc = new NFCV() {
        @Override
        public byte[] sendRecieve(byte[] command) throws NfcException {
            return sendCr95hfCmd(Cr95hfCommands.SENDRECV, command);
        }
    };

    public NFCV getNfc() {
        return nfc;
    }

    /**
     * Static, so one value is shared by all instances and by checkNFC; setLastUid on any instance
     * changes it for the others.
     */
    public static String lastUid = null;

    public String getLastUid() {
        return lastUid;
    }

    public void setLastUid(String lastUid) {
        RacomNfc.lastUid = lastUid;
    }

    // <editor-fold defaultstate="collapsed" desc="Raw Command Functions">
    public boolean echo() throws NfcException {

        // An empty payload makes a two-byte ECHO frame; null means the reply was too short or its
        // length field did not fit.
        byte[] rxBuff = sendCr95hfCmd(Cr95hfCommands.ECHO, new byte[0]);
        if (rxBuff == null) {
            return false;
        }

        // Index 0 of the unwrapped reply is raw reply byte 1, which must carry the ECHO code back.
        return rxBuff[0] == Cr95hfCommands.ECHO.getBVal();
    }

    public boolean reset() {

        return false;
    }

    public boolean protocolSelect(int protocol, int paramters) throws NfcException {
        logError("Select Protocol");

        // Only the low byte of each argument is sent; e.g. protocolSelectM24LR64 sends payload 01
        // 0D. Any reply that passes sendCr95hfCmd's checks counts as success.
        byte[] rxBuff = sendCr95hfCmd(Cr95hfCommands.PROTOCOL_SELECT, new byte[]{(byte) (protocol & 0xFF), (byte) (paramters & 0xFF)});

        return rxBuff != null;
    }

    public boolean hibernate() throws NfcException {

        logError("Hibernate");

        // The payload bytes are sent exactly as listed; success only means a reply came back and
        // passed the checks in sendCr95hfCmd.
        byte[] rxBuff = sendCr95hfCmd(Cr95hfCommands.IDLE, new byte[]{0x08, 0x04, 0x00, 0x04, 0x00, 0x12, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00});

        return rxBuff != null;
    }

    public void tuneNfc(int modulationIndex, int recieverGain) throws NfcException {

        int val;
        byte[] writeIndexRx, readRx, writeRx;
        //Write the ARC_B register index at 0x01
        logError("Write the ARC_B register index at 0x01");
        // The same index write and RD_REG pair runs again after the new value is written, so the
        // two logged reads show the register before and after.
        writeIndexRx = sendCr95hfCmd(Cr95hfCommands.WR_REG, new byte[]{0x68, 0x00, 0x01});

        logError(Raw.ByteArrayTohexString(writeIndexRx));

        //Read the ARC_B register value
        logError("Read the ARC_B register value");
        readRx = sendCr95hfCmd(Cr95hfCommands.RD_REG, new byte[]{0x69, 0x01, 0x00});
        if (readRx == null || readRx.length < 3) {
            throw new NfcException("No ARC_B register value read");
        }

        // readRx[2] is the first payload byte of the reply; its high nibble is logged as
        // modulation index and its low nibble as receiver gain.
        logError(String.format("Mod Index %02X Rec Gain %02X Raw %s",
                (readRx[2] >> 4) & 0x0F, (readRx[2]) & 0x0F, Raw.ByteArrayTohexString(readRx)));

        //Write modulation index and receiver gain to ARC_B
        val = ((modulationIndex << 4) & 0xF0) + (recieverGain & 0x0F);
        // The packed value takes modulationIndex in the high nibble and recieverGain in the low
        // one, each masked to four bits; e.g. 0xD and 0x3 give 0xD3, and so do 0x1D and 0x3.
        logError(String.format("Write %02X to ARC_B", val));
        writeRx = sendCr95hfCmd(Cr95hfCommands.WR_REG, new byte[]{0x68, 0x01, 0x01, (byte) (val & 0xFF)});

        logError(Raw.ByteArrayTohexString(writeRx));

        //Write the ARC_B register index at 0x01
        logError("Write the ARC_B register index at 0x01");
        // The second read is only logged; nothing compares it with val, so a write the register
        // did not take still returns normally.
        writeIndexRx = sendCr95hfCmd(Cr95hfCommands.WR_REG, new byte[]{0x68, 0x00, 0x01});

        logError(Raw.ByteArrayTohexString(writeIndexRx));

        //Read the ARC_B register value
        logError("Read the ARC_B register value");
        readRx = sendCr95hfCmd(Cr95hfCommands.RD_REG, new byte[]{0x69, 0x01, 0x00});
        if (readRx == null || readRx.length < 3) {
            throw new NfcException("No ARC_B register value read");
        }

        logError(String.format("Mod Index %02X Rec Gain %02X Raw %s",
                (readRx[2] >> 4) & 0x0F, (readRx[2]) & 0x0F, Raw.ByteArrayTohexString(readRx)));
    }

    public boolean protocolSelectM24LR64() throws NfcException {

        return protocolSelect(RacomNfc.PROTOCOL_TAG_ISO15693, 0xD);
    }

    public boolean protocolSelectFieldOff() throws NfcException {

        return protocolSelect(RacomNfc.PROTOCOL_FIELD_OFF, 0x0);
    }

    // </editor-fold>
    /**
     * Send the prepared command to the NFC reader with the configured timeout
     * and then examine the returned data for errors
     */
    private byte[] sendCr95hfCmd(Cr95hfCommands cmd, byte[] dat) throws NfcException {
        // The frame is the command code, the low byte of the payload length, then the payload
        // copied from DATA onward.
        byte[] tx = new byte[dat.length + DATA];
        tx[CMD] = cmd.getBVal();
        tx[LEN] = (byte) (dat.length & 0xFF);
        System.arraycopy(dat, 0, tx, DATA, dat.length);
        byte[] rxBuff = sendAndRecieve(getOutHidType(), tx, 1000);
        // Replies of three bytes or fewer yield null, which echo, protocolSelect and hibernate
        // report as false.
        if (rxBuff.length <= 3) {
            return null;
        }
        // Raw byte 2 is the payload length; the payload occupies bytes 3 to 2+length.
        int length = rxBuff[2] & 0xFF;

        // A length larger than the whole reply gives null, while one that overruns it by up to
        // three bytes throws; e.g. a 5-byte reply passes with length 2, throws with length 3 and
        // gives null with length 6.
        if (rxBuff.length < length) {
            return null;
        }
        if (length + 3 > rxBuff.length) {
            throw new NfcException("Wrong NFC return length");
        }
        // Except for RD_REG replies, the byte at index 2+length, the last payload byte, must be
        // zero or the call throws.
        if (!cmd.equals(Cr95hfCommands.RD_REG)) {
            if (rxBuff[2 + length] != 0x00) {
                throw new NfcException("Invalid checksum");
            }
        }

        // Returns raw bytes 1 through length+2: a leading byte, the length, then the payload, so
        // callers find payload from index 2; e.g. length 2 in a 5-byte reply returns raw bytes 1
        // to 4.
        byte[] returnData = new byte[length + 2];
        System.arraycopy(rxBuff, 1, returnData, 0, length + 2);

        return returnData;
    }

    public static NfcAdopter checkNFC(Device d) throws TransferFailException {
        // The checks run in this order so the cast happens only after the NFC ability test, and
        // the uid comparison only once both sides are non-null.
        if ((d == null) || !d.isCapable(Ability.NFC)) {
            throw new TransferFailException(null, "This device is not capable of NFC");
        }
        NfcAdopter nd = (NfcAdopter) d;

        if (nd.getNfcUid() == null) {
            throw new TransferFailException(null, "NFC unique id not set");
        }

        // A null lastUid means no tag uid has been recorded through setLastUid; any mismatch with
        // the device's uid rejects it.
        if (lastUid == null) {
            throw new TransferFailException(null, "No NFC Device");
        }
        if (!nd.getNfcUid().equals(lastUid)) {
            throw new TransferFailException(null, "Wrong NFC Device");
        }
        return nd;
    }

    /**
     * Returns true when every block was written and false on cancellation or interruption; throws
     * IOException when a needed read fails or a block still fails after 50 retries.
     */
    public boolean putNfcEeprom(int address, byte[] data, int length, AtomicBoolean cancelled) throws IOException {
        try {
            int startBlock = 0;
            int blocks, offset, trailingLength;
            byte[] txBuff = new byte[4], trailingData = null;

            // Tag memory is addressed in 4-byte blocks; e.g. address 6 and length 7 give offset 2,
            // blocks ceil(9/4) = 3 and, below, startBlock 1, so blocks 1 to 3 are written.
            offset = address % 4;
            //number of blocks to write, counted from the start of the first block
            blocks = (int) Math.ceil(((offset + length) / 4.0f));

            boolean anyRead = false;
            NFCVBlockRead preRead, postRead;
            startBlock = address / 4;
            //check the first block for an offset
            if (offset != 0) {
                // The first block is only partly overwritten, so its current bytes are read into
                // txBuff first and its leading offset bytes survive the write.
                try {
                    //read the existing first block
                    preRead = nfc.readMultipleBlock(null, startBlock, 1);
                } catch (NfcException ex) {
                    throw new IOException("Failed to read existing block", ex);
                }
                anyRead = true;
                if (preRead == null) {
                    throw new IOException("No Response from nfc reader");
                } else if (preRead.isOkay()) {
                    //keep the existing bytes of the first block
                    System.arraycopy(preRead.getBlockData(), 0, txBuff, 0, 4);
                } else {
                    throw new IOException(preRead.getStatus().getDescription());
                }

            }
            //bytes of the final block that follow the new data
            trailingLength = 4 - (offset + length) % 4;
            //if the final block is not full and was not read above as the first block
            if ((blocks > 1 || offset == 0) && trailingLength != 4) {
                //the final block to read holds the end of the data
                int trailingReadPos = address + length - 4 + trailingLength;
                // Continuing the example, trailingLength is 4 - 9 % 4 = 3 and trailingReadPos is 6
                // + 7 - 4 + 3 = 12, so block 3 is read and its last three bytes (addresses 13 to
                // 15) are kept. A single partial block with an offset skips this read because
                // txBuff already holds that block.
                int trailingBlock = trailingReadPos / 4;

                try {
                    postRead = nfc.readMultipleBlock(null, trailingBlock, 1);
                } catch (NfcException ex) {
                    throw new IOException("Failed to read trailing block", ex);
                }
                anyRead = true;
                if (postRead == null) {
                    throw new IOException("Failed to copy all trailing data");
                } else if (!postRead.isOkay()) {
                    throw new IOException(postRead.getStatus().getDescription());
                }
                trailingData = new byte[trailingLength];
                //trailing data 4 - trailingLength
                System.arraycopy(postRead.getBlockData(), 4 - trailingLength, trailingData, 0, trailingLength);
            }
            if (cancelled.get()) {
                return false;
            }
            if (anyRead) {
                // After any read, waits 150 ms before the first write.
                Thread.sleep(150);
            }
            int startOffset = offset;
            int dataPos;
            int maxRead;
            int addProgress = 0;
            //try to write the block
            for (int block = 0; block < blocks; block++) {
                // dataPos is where this block's slice starts in data: 0 for block 0, block*4 minus
                // the original offset after that. In the example, block 1 starts at 2 and block 2
                // at 6.
                dataPos = (block * 4) - startOffset;
                if (block == 0) {
                    dataPos = 0;
                }
                // Bytes this block takes from data, limited by the room after the offset and by
                // what is left; e.g. block 0 gets min(2, 7) = 2 bytes into txBuff[2..3], block 1
                // gets min(4, 5) = 4.
                maxRead = Math.min(4 - offset, length - dataPos);
                //putting in trailing data here -- using block data
                if (block == blocks - 1 && trailingData != null) {
                    //put trailing data everything else (length -dataPos)
                    System.arraycopy(trailingData, 0, txBuff, 4 - trailingData.length, trailingData.length);
                    // The final block gets the remaining data at its start and the saved trailing
                    // bytes after it; e.g. data[6] goes to txBuff[0] and the three kept bytes to
                    // txBuff[1..3].
                    System.arraycopy(data, dataPos, txBuff, offset, length - dataPos);
                    addProgress = length - dataPos;
                } else {
                    if (dataPos < 0) {
                        dataPos = 0;
                    }
                    System.arraycopy(data, dataPos, txBuff, offset, maxRead);
                    addProgress = maxRead;
                }
                // Only the first block has a leading offset; txBuff is reused, so each later block
                // must be fully rewritten by the copies above.
                offset = 0;

                //retry until written; rejected or failed writes give up after 50 attempts
                for (int i = 0; ; i++) {
                    if (cancelled.get()) {
                        return false;
                    }
                    try {
                        NFCVReturnData writeBlock = nfc.writeSingleBlock(null, startBlock + block, txBuff);

                        // Only an ANSWER_OK status counts; the block's progress is reported once,
                        // on that success.
                        if (writeBlock != null && writeBlock.getStatus().equals(NFCVErrorCode.ANSWER_OK)) {
                            logError("Wrote block " + (startBlock + block)+" data: "+Raw.ByteArrayTohexString(txBuff));
                            if (addProgress > 0) {
                                progress(addProgress);
                                addProgress = 0;
                            }
                            if (cancelled.get()) {
                                return false;
                            }
                            break;
                        } else {
                            if(writeBlock!= null) logError(writeBlock.getStatus().getDescription());
                            Thread.sleep(100);
                            if (!cancelled.get()) {
                                // Attempts are spaced 100 ms apart and the failure at i = 50
                                // throws, about five seconds in all, preferring the tag's status
                                // description over the generic message. A cancellation during the
                                // wait leads to the return below instead.
                                if (i >= 50) {
                                    if (writeBlock != null) {
                                        NFCVErrorCode status = writeBlock.getStatus();
                                        if (status != null) {
                                            throw new IOException(status.getDescription());
                                        }
                                    }
                                    throw new IOException("Failed to upload for 5 seconds");
                                }
                            }
                        }
                        if (cancelled.get()) {
                            return false;
                        }
                    } catch (NfcException ex) {
                        logError("Failed to write " + (startBlock + block) + " block: " + ex.getMessage());
                        Thread.sleep(100);
                        // Reader exceptions follow the same 100 ms spacing and 50-retry limit, and
                        // the thrown IOException keeps the cause.
                        if (i >= 50 && !cancelled.get()) {
                            throw new IOException("Failed to upload for 5 seconds", ex);
                        }
                    }
                }
            }
            return true;
        } catch (InterruptedException e) {
            // Restores the interrupt flag so callers can still see it, and reports the write as
            // not completed.
            Thread.currentThread().interrupt();
            return false;
        }

    }

    public byte[] readNfcEEProm(int address, int length, AtomicBoolean cancelled) throws IOException {
        int blockStart = 0, byteOffset = 0;//the length includes one extra block for random addressing

        //pick apart the address bits
        if (address > 0) {
            // Splits the address into a 4-byte block and a byte within it; an address of 0 or less
            // leaves both at 0.
            blockStart = address / 4;
            byteOffset = address % 4;
        }

        int len = length;
        // An unaligned start needs one extra block; e.g. address 1 and length 6 give len 10, so 3
        // blocks (12 bytes) are read and bytes 1 to 6 returned.
        if (byteOffset > 0) {
            len = length + 4;
        }
        //the total amount of full blocks and partial blocks as read from the nfc reader
        int blockCount = (int) Math.ceil(len / 4.0f);
        //Calculate the boundary inside the read boundaries. This is where the
        //read will be split into two
        int sectorPos = 0;
        // Looks for a block number divisible by 32 inside the range; sectorPos becomes its
        // position, or -1 when the range starts on one. Ranges starting at block 0 or only one
        // block long stay a single read.
        if (blockStart != 0 && blockCount > 1) {
            for (int rPos = 0; rPos < blockCount; rPos++) {
                if ((blockStart + rPos) % 32 == 0) {
                    if (rPos == 0) {
                        sectorPos = -1;
                        break;
                    }

                    sectorPos = rPos;
                    break;
                }
            }
        }

        // E.g. blockStart 30 with 4 blocks finds block 32 at sectorPos 2, offset 2: the first read
        // covers blocks 28 to 31 and the second blocks 32 and 33. A range starting on the boundary
        // reads that one block first and the rest from blockStart + 1.
        int offset = sectorPos % 4;
        if (sectorPos == -1) {
            offset = 0;
            sectorPos = 1;
        }

        byte[] data = null;
        // Every failure sets err and starts another pass until two seconds from here have passed;
        // only the last error is thrown.
        long end = System.currentTimeMillis() + 2000;
        String err = null;

        while (System.currentTimeMillis() < end) {

            NFCVBlockRead firstRead, secondRead;
            if (sectorPos == 0) {
                firstRead = null;
            } else {
                try {
                    firstRead = nfc.readMultipleBlock(null, blockStart - offset, sectorPos + offset);
                } catch (NfcException ex) {
                    err = "Failed to read first block";
                    continue;
                }
                if (firstRead == null) {
                    err = "No return";
                    continue;
                }
                // A first read whose reported length is under 8 is retried.
                if (firstRead.getLength() < 8) {
                    err = "Wrong return length (" + firstRead.getLength() + ")";
                    continue;
                }
            }
            try {
                secondRead = nfc.readMultipleBlock(null, blockStart + sectorPos, blockCount - sectorPos);
            } catch (NfcException ex) {
                err = "Failed to read second block";
                continue;
            }
            if (secondRead == null) {
                err = "No Response from nfc reader";
                continue;
            }

            // A failing status on the first read is reported in preference to the second's.
            if (!secondRead.isOkay() || (firstRead != null && !firstRead.isOkay())) {
                if (firstRead != null && !firstRead.isOkay()) {
                    err = firstRead.getStatus().getDescription();
                } else {
                    err = secondRead.getStatus().getDescription();
                }
                continue;
            }
            if (firstRead != null) {
                byte one[] = firstRead.getBlockData(),
                        two[] = secondRead.getBlockData();

                // The leading offset blocks of the first read lie before blockStart and are
                // dropped, so only sectorPos blocks from it precede the second read.
                data = new byte[sectorPos * 4 + two.length];
                //the offset in bytes
                System.arraycopy(one, offset * 4, data, 0, sectorPos * 4);
                System.arraycopy(two, 0, data, sectorPos * 4, two.length);
            } else {
                data = secondRead.getBlockData();
            }

            if (data == null) {
                err = "No Data Received";
                continue;
            }

            // The combined data must be at least length bytes; shorter results are retried.
            if (data.length < length) {
                err = "Failed to read whole nfc block";
                continue;
            }
            err = null;
            break;
        }

        if (err != null) {
            throw new IOException(err);
        } else if (data != null) {
            logError("NFC Read " + data.length + " bytes");
        }

        // Only unaligned reads are trimmed to exactly length bytes; aligned reads return whole
        // blocks, e.g. 12 bytes for length 10 at address 32.
        if (byteOffset != 0) {
            byte[] returnData = new byte[length];
            System.arraycopy(data, byteOffset, returnData, 0, length);
            return returnData;
        } else {
            return data;
        }
    }

    public NfcInfo getNfcInfoWithInventory(NFCVInventory inventory, AtomicBoolean cancelled) throws NfcException {
        NfcInfo retInfo = new NfcInfo();
        retInfo.setUid(inventory.getUid());

        byte[] readEEProm;
        try {
            // Reads 10 bytes at address 32 (blocks 8 to 10); being aligned, it returns the full 12
            // bytes of those blocks.
            readEEProm = readNfcEEProm(32, 10, cancelled);
        } catch (IOException ex) {
            throw new NfcException(ex);
        }
        NfcDeviceInfo info = new NfcDeviceInfo();
        info.setData(readEEProm);
        retInfo.setBootloaderVersion(String.format("%d.%d.%d", info.getBlVersionMaj(), info.getBlVersionMin(), info.getBlVersionRev()));
        retInfo.setDeviceVersion(String.format("%d.%d.%d", info.getVersionMaj(), info.getVersionMin(), info.getVersionRev()));
        retInfo.setType(info.getDeviceType());
        retInfo.setSubtype(info.getDeviceSubType());
        retInfo.setTranslatedType(info.getTranslatedType());
        // Without a translated type, the versions and type are returned with no address fields
        // set.
        if (info.getTranslatedType() == null) {
            return retInfo;
        }
        // readNfcInfo fills retInfo in place, so retInfo is returned even when it gives null for a
        // type with no NFC address instance.
        readNfcInfo(info.getTranslatedType(), retInfo, cancelled);
        return retInfo;
    }

    public NfcInfo readNfcInfo(CanType type, NfcInfo retInfo, AtomicBoolean cancelled) throws NfcException {
        DeviceAddress nfcAddress = type.getNfcDeviceAddressInstance();
        if (nfcAddress == null) {
            return null;
        }
        //allocate the data array
        RaStructureImpl ras = (RaStructureImpl) nfcAddress;
        // allocate sizes the structure's data array, and that length sets how many bytes are read
        // below.
        ras.allocate();
        int myIdAddress = 0x001;
        // RKPIR reads from 0x104 (aligned, block 65), others from 0x001 (block 0, byte 1), which
        // is read with an extra block and trimmed to the exact length.
        if (type == CanType.RKPIR) {
            myIdAddress = 0x104;// myid for RKPIR
        }
        byte[] eepromData;
        try {
            eepromData = readNfcEEProm(myIdAddress, ras.getData().length, cancelled);
        } catch (IOException ex) {
            throw new NfcException(ex);
        }
        // ras and nfcAddress are the same object, so the getters below read the EEPROM bytes just
        // set.
        ras.setData(eepromData);
        retInfo.setChannel(nfcAddress.getChannel());
        retInfo.setExtendedHouse(nfcAddress.getExtendedHouse());
        retInfo.setHouse(nfcAddress.getHouse());
        retInfo.setRoom(nfcAddress.getRoom());
        return retInfo;
    }

}
