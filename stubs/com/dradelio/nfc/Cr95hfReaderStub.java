package com.dradelio.nfc;

import java.io.ByteArrayOutputStream;

/**
 * Stands in, for tests, for an ST CR95HF reader on USB with an M24LR64 tag in its field. Its
 * {@code sendAndRecieve} answers as the reader does, {@code [report id, result, length, data...]} in a
 * 64-byte HID report, computed from the tag's 8 KiB memory held here (2048 blocks of 4 bytes, 64 sectors
 * of 32 blocks): echo 0x55, protocol select (ISO 15693 turns the field on, 0 turns it off) and SENDRECV,
 * which gives result 0x80 and the tag's reply with its CRC and a zero error byte, or 0x87 when the field is
 * off. The tag commands are those the code sends, with the protocol extension flag (2-byte block numbers):
 * inventory 0x01, system info 0x2B, read single block 0x20, read multiple blocks 0x23 (within one sector),
 * write single block 0x21;
 * any other frame gets an ISO 15693 error reply. With {@code standardOnly} it stands in for a tag without the
 * protocol extension: an extended frame gets no answer (0x87), and the standard system info is answered (256
 * blocks of 4 bytes); with {@code crcErrors} the reader flags a CRC error in every tag reply.
 */
public class Cr95hfReaderStub extends RacomNfc {

    private final byte[] uid = new byte[8]; // least significant byte first, as the tag sends it
    private final byte[] memory = new byte[8192];
    private boolean field;
    boolean standardOnly, crcErrors;

    /** @param uid the tag's uid, most significant byte first as printed: 0xE0022C... for an M24LR64 */
    public Cr95hfReaderStub(long uid) {
        for (int i = 0; i < 8; i++) {
            this.uid[i] = (byte) (uid >> (8 * i));
        }
    }

    @Override
    public byte[] sendAndRecieve(byte type, byte[] tx, int timeout) {
        switch (tx[0]) {
            case 0x55: // echo
                return report(0x55, new byte[0]);
            case 0x02: // protocol select
                field = tx[2] == PROTOCOL_TAG_ISO15693;
                return report(0x00, new byte[0]);
            case 0x04: // send a frame to the tag and receive its reply
                if (!field) {
                    return report(0x87, new byte[0]);
                }
                byte[] frame = new byte[tx[1] & 0xff];
                System.arraycopy(tx, 2, frame, 0, frame.length);
                byte[] reply = tag(frame);
                if (reply == null) {
                    return report(0x87, new byte[0]); // no answer from the tag
                }
                if (crcErrors) {
                    reply[reply.length - 1] = 0x02;
                }
                return report(0x80, reply);
            default:
                // Any other reader command throws here, whereas a real CR95HF would answer with an
                // error result code.
                throw new IllegalArgumentException("CR95HF command not stood in for: " + tx[0]);
        }
    }

    private byte[] tag(byte[] f) {
        ByteArrayOutputStream r = new ByteArrayOutputStream();
        int flags = f[0] & 0xff, cmd = f[1] & 0xff;
        if (cmd == 0x01 && (flags & 0x04) != 0) { // inventory: flags, DSFID, uid
            r.write(0);
            r.write(0);
            r.writeBytes(uid);
            return withCrc(r);
        }
        if (cmd != 0x2B && cmd != 0x20 && cmd != 0x23 && cmd != 0x21) {
            return error(0x01); // command not supported
        }
        if (standardOnly && (flags & 0x08) != 0) {
            return null; // no protocol extension: no answer
        }
        if ((flags & 0x08) == 0 && !(standardOnly && cmd == 0x2B)) {
            return error(0x0F); // 1-byte block numbers: not for a tag of 2048 blocks
        }
        r.write(0); // response flags: no error
        if (cmd == 0x2B) { // flags: DSFID, AFI, memory size and IC reference follow
            r.write(0x0F);
            r.writeBytes(uid);
            r.writeBytes(standardOnly ? new byte[]{0, 0, (byte) 0xFF, 0x03, 0x2C} // 256 - 1 blocks of 4 - 1 bytes
                    : new byte[]{0, 0, (byte) 0xFF, 0x07, 0x03, 0x2C}); // 2048 - 1 blocks of 4 - 1 bytes
            return withCrc(r);
        }
        // Read right after the command byte, so an addressed frame (flag 0x20), whose uid comes
        // before the block number, is misread here.
        int block = (f[2] & 0xff) | (f[3] & 0xff) << 8;
        if (cmd == 0x20 || cmd == 0x23) {
            int count = cmd == 0x20 ? 1 : (f[4] & 0xff) + 1;
            if (block + count > memory.length / 4) {
                return error(0x10); // block not available
            }
            if (block % 32 + count > 32) {
                return error(0x0F); // the blocks overlap sectors
            }
            r.write(memory, block * 4, count * 4);
        } else {
            if (block >= memory.length / 4) {
                return error(0x10);
            }
            System.arraycopy(f, 4, memory, block * 4, 4);
        }
        return withCrc(r);
    }

    private static byte[] error(int code) {
        ByteArrayOutputStream r = new ByteArrayOutputStream();
        r.write(0x01); // response flags: error
        r.write(code);
        return withCrc(r);
    }

    /** the tag's reply, its CRC (ISO 13239, least significant byte first) and the reader's error byte */
    private static byte[] withCrc(ByteArrayOutputStream r) {
        int crc = 0xFFFF;
        for (byte b : r.toByteArray()) {
            crc ^= b & 0xff;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0x8408 : crc >>> 1;
            }
        }
        crc = ~crc & 0xFFFF;
        r.write(crc);
        r.write(crc >> 8);
        r.write(0);
        return r.toByteArray();
    }

    private byte[] report(int result, byte[] data) {
        byte[] rx = new byte[Math.max(64, 3 + data.length)];
        rx[0] = getInHidType();
        rx[1] = (byte) result;
        rx[2] = (byte) data.length;
        System.arraycopy(data, 0, rx, 3, data.length);
        return rx;
    }

    @Override
    public byte getOutHidType() {
        return 0x01;
    }

    @Override
    public byte getInHidType() {
        return 0x07;
    }

    @Override
    public void logError(String error) {
    }

    @Override
    public void progress(int position) {
    }
}
