/*
 * Works a Cr95hfReaderStub holding an M24LR64 tag with a fixed UID through the reader calls the
 * NFC code depends on. Each test starts with the field selected and system info read, which fixes
 * the frame format used for block numbers. The tests cover EEPROM reads and writes at any address
 * and length, device identification from data stored on the tag, and matching a Device against the
 * last UID seen. The shared AtomicBoolean is passed as false; a write handed a true flag is
 * refused.
 */
package com.dradelio.nfc;

import static org.junit.jupiter.api.Assertions.*;

import com.dradelio.Fakes;
import com.dradelio.raapi.Ability;
import com.dradelio.raapi.CanType;
import com.dradelio.raapi.Device;
import com.dradelio.raapi.NfcAdopter;
import com.dradelio.raapi.TransferFailException;
import com.dradelio.raapi.models.NfcInfo;
import com.dradelio.raapi.structures.NfcDeviceAddress;
import com.dradelio.raapi.structures.NfcDeviceInfo;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Function;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class RacomNfcTest {

    /**
     * The same UID as a number and as the upper-case hex text the reader reports; its third byte,
     * 0x2C, is the IC reference checked below.
     */
    private static final long UID = 0xE0022C0012345678L;
    private static final String UID_TEXT = "E0022C0012345678";

    private final AtomicBoolean running = new AtomicBoolean(false);
    private Cr95hfReaderStub reader;

    @BeforeEach
    void presentTag() throws Exception {
        reader = new Cr95hfReaderStub(UID);
        assertTrue(reader.protocolSelectM24LR64());
        // The remaining tests depend on this call coming before any block access.
        assertNotNull(reader.getNfc().getSystemInfo()); // as the caller does first: picks the frames with 2-byte block numbers
    }

    /**
     * Returns length consecutive values starting at from, wrapping as bytes, so any offset error
     * shows up as a wrong value.
     */
    private static byte[] bytes(int from, int length) {
        byte[] b = new byte[length];
        for (int i = 0; i < length; i++) {
            b[i] = (byte) (from + i);
        }
        return b;
    }

    // job 3
    @Test
    void readsAndWritesTheTagThroughTheReader() throws Exception {
        assertTrue(reader.echo());
        assertTrue(reader.putNfcEeprom(200, bytes(1, 20), 20, running));
        assertArrayEquals(bytes(1, 20), reader.readNfcEEProm(200, 20, running));
        // Reading at 202 starts two bytes into the data written at 200, so it returns 3 to 7.
        assertArrayEquals(bytes(3, 5), reader.readNfcEEProm(202, 5, running));
        assertTrue(reader.putNfcEeprom(203, bytes(0x40, 6), 6, running));
        byte[] expected = bytes(1, 20);
        // The write at 203 overlays six bytes at offset 3 of the earlier twenty, and all other
        // bytes must stay as they were.
        System.arraycopy(bytes(0x40, 6), 0, expected, 3, 6);
        assertArrayEquals(expected, reader.readNfcEEProm(200, 20, running));

        // Passed a flag that is already true, the write is refused and the stored bytes are
        // unchanged.
        assertFalse(reader.putNfcEeprom(200, bytes(0x60, 8), 8, new AtomicBoolean(true)));
        assertArrayEquals(expected, reader.readNfcEEProm(200, 20, running));

        assertTrue(reader.protocolSelectFieldOff());
        assertNull(reader.getNfc().getInventory()); // no field, no tag
        assertTrue(reader.protocolSelectM24LR64());
        assertEquals(UID_TEXT, reader.getNfc().getInventory().getUid());
    }

    // job 4
    @Test
    void identifiesTheDevicePresented() throws Exception {
        NfcDeviceInfo info = new NfcDeviceInfo();
        info.allocate();
        info.setBlVersionMaj(1);
        info.setBlVersionMin(2);
        info.setBlVersionRev(3);
        info.setDeviceType(5);
        info.setDeviceSubType(1);
        info.setVersionMaj(4);
        info.setVersionMin(5);
        info.setVersionRev(6);
        // The ten-byte device info goes at address 32 and the seven-byte address block at address
        // 1, which is where getNfcInfoWithInventory reads them back.
        assertTrue(reader.putNfcEeprom(32, info.getData(), 10, running));
        NfcDeviceAddress address = new NfcDeviceAddress();
        address.allocate();
        address.setExtendedHouse(2);
        address.setHouse(17);
        address.setRoom(300);
        address.setChannel(4);
        assertTrue(reader.putNfcEeprom(1, address.getData(), 7, running));

        NFCVSystemInfo system = reader.getNfc().getSystemInfo();
        assertEquals(UID_TEXT, system.getUid());
        assertEquals(0x2C, system.getIcReference());
        NFCVInventory inventory = reader.getNfc().getInventory();
        assertTrue(inventory.isOkay());
        NfcInfo found = reader.getNfcInfoWithInventory(inventory, running);
        assertEquals(UID_TEXT, found.getUid());
        assertEquals("1.2.3", found.getBootloaderVersion());
        assertEquals("4.5.6", found.getDeviceVersion());
        assertEquals(5, found.getType());
        assertEquals(1, found.getSubtype());
        // Type 5 with subtype 1 is translated to WSR_DMX.
        assertEquals(CanType.WSR_DMX, found.getTranslatedType());
        assertEquals(2, found.getExtendedHouse());
        assertEquals(17, found.getHouse());
        assertEquals(300, found.getRoom());
        assertEquals(4, found.getChannel());
    }

    /**
     * Joins Device and NfcAdopter so that one fake object can answer the calls checkNFC makes.
     */
    interface NfcDevice extends Device, NfcAdopter {
    }

    /**
     * The fake answers getNfcUid with the given text, and isCapable with true only when nfc is set
     * and the ability asked for is NFC.
     */
    private static Device device(boolean nfc, String nfcUid) {
        return Fakes.of(NfcDevice.class, "getNfcUid", nfcUid,
                "isCapable", (Function<Object[], Object>) a -> nfc && a[0] == Ability.NFC);
    }

    // job 5
    @Test
    void checksThatTheDeviceIsTheTagPresented() throws Exception {
        // checkNFC compares against the last UID the reader saw, so that UID is set from a fresh
        // inventory first.
        reader.setLastUid(reader.getNfc().getInventory().getUid());
        Device mine = device(true, UID_TEXT);
        // A matching, NFC-capable device is returned as is; a missing capability, a missing or
        // different UID, or a null device each throw TransferFailException.
        assertSame(mine, RacomNfc.checkNFC(mine));
        assertThrows(TransferFailException.class, () -> RacomNfc.checkNFC(device(false, UID_TEXT)));
        assertThrows(TransferFailException.class, () -> RacomNfc.checkNFC(device(true, null)));
        assertThrows(TransferFailException.class, () -> RacomNfc.checkNFC(device(true, "E0022C0087654321")));
        assertThrows(TransferFailException.class, () -> RacomNfc.checkNFC(null));
    }

    // slip 1: the bytes around an unaligned write stay as they were
    @ParameterizedTest
    @CsvSource({"1,4", "2,8", "0,2", "1,1", "3,6", "5,3"})
    void anUnalignedWriteKeepsTheBytesAroundIt(int address, int length) throws Exception {
        // Sixteen known bytes are written first, so that any byte a partial-block write disturbs
        // is noticed; the cases include one-byte writes and writes spanning a block edge.
        byte[] expected = bytes(0x10, 16);
        assertTrue(reader.putNfcEeprom(0, expected, 16, running));
        byte[] data = bytes(0xA0, length);
        assertTrue(reader.putNfcEeprom(address, data, length, running));
        System.arraycopy(data, 0, expected, address, length);
        assertArrayEquals(expected, reader.readNfcEEProm(0, 16, running));
    }

    // slip 2
    @Test
    void aReadEndingBeforeASectorBoundaryAsksForItsOwnBlocks() throws Exception {
        // Bytes 120 to 127 end just before address 128.
        assertTrue(reader.putNfcEeprom(120, bytes(1, 8), 8, running));
        assertArrayEquals(bytes(1, 8), reader.readNfcEEProm(120, 8, running));
    }

    @Test
    void aReadAcrossOrOnASectorBoundaryGivesJustTheBytesAskedFor() throws Exception {
        assertTrue(reader.putNfcEeprom(120, bytes(1, 20), 20, running));
        assertArrayEquals(bytes(1, 20), reader.readNfcEEProm(120, 20, running));
        // Address 128 is 8 bytes after 120, so it holds values 9 to 12.
        assertArrayEquals(bytes(9, 4), reader.readNfcEEProm(128, 4, running));
    }

    // slip 3
    @Test
    void echoIsAnswered() throws Exception {
        assertTrue(reader.echo());
    }

    // slip 4
    @Test
    void readSingleBlockSendsTheBlockNumberAfterTheCommand() throws Exception {
        List<byte[]> sent = new ArrayList<>();
        // sendRecieve records each outgoing frame and returns null; readSingleBlock must not throw
        // on that, and only the frame it builds is checked.
        NFCV nfcv = new NFCV() {
            @Override
            public byte[] sendRecieve(byte[] data) {
                sent.add(data);
                return null;
            }
        };
        nfcv.readSingleBlock(0x123);
        // Block 0x123 is sent low byte first (0x23, 0x01) after the two leading bytes.
        assertArrayEquals(new byte[]{0x0A, 0x20, 0x23, 0x01}, sent.get(0));
        assertTrue(reader.putNfcEeprom(200, bytes(1, 8), 8, running));
        // Blocks hold four bytes, so block 51 starts at 204, four bytes into the data written at
        // 200, and holds 5 to 8.
        assertArrayEquals(bytes(5, 4), reader.getNfc().readSingleBlock(51).getBlockData());
    }

    // slip 5
    @Test
    void theMemorySizeOfAnM24lr64Is8KiB() throws Exception {
        // 8192 bytes in four-byte blocks gives blocks 0 to 2047.
        assertEquals(8192, reader.getNfc().getSystemInfo().getMemorySize());
    }

    // find 4: a tag silent to the extended system info is asked in the standard form
    @Test
    void aTagWithoutTheProtocolExtensionGivesItsStandardSystemInfo() throws Exception {
        Cr95hfReaderStub standard = new Cr95hfReaderStub(UID);
        // With standardOnly set the tag does not answer the extended form, and getSystemInfo must
        // still succeed through the standard one.
        standard.standardOnly = true;
        assertTrue(standard.protocolSelectM24LR64());
        NFCVSystemInfo system = standard.getNfc().getSystemInfo();
        assertTrue(system.isOkay());
        assertEquals(UID_TEXT, system.getUid());
    }

    // find 5, and a write the tag refuses: not taken as written
    @Test
    @Timeout(value = 20, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
    void aFailedWriteIsNotTakenAsWritten() throws Exception {
        // Block 2048 is one past the last block of the 8 KiB tag, so the write reports not okay.
        assertFalse(reader.getNfc().writeSingleBlock(null, 2048, bytes(1, 4)).isOkay()); // block not available
        reader.crcErrors = true;
        // With CRC errors turned on, the write must end in an IOException; the timeout makes the
        // test fail if it keeps retrying instead.
        assertThrows(IOException.class, () -> reader.putNfcEeprom(0, bytes(1, 4), 4, running));
    }
}
