/*
 * Holds a network command record. Byte 0 carries the flags active, deleted, TCP, UDP, send-next
 * and continuation in bits 0 to 5, and byte 1 holds a 6-bit command length. Bytes 2 to 5 hold an
 * IPv4 address, bytes 6 and 7 a little-endian port, and bytes 8 to 62 up to 55 command bytes. Each
 * setter reads the old value first, so its property change carries both values. Command text uses
 * escapes (\a, \n, \r, \t, \\, \x0HH): getStringToHex turns that text into bytes and
 * getHexToString turns bytes back into it.
 */
package com.dradelio.raapi.structures;

import java.io.UnsupportedEncodingException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.util.logging.Level;
import java.util.logging.Logger;

@StructureAnnotation(dataLength = 64)
public class BridgeCustomString extends RaStructureImpl implements MultiDataInterface, MultiDataExtendedRecord {

    public static final String PROP_ACTIVE = "PROP_ACTIVE";

    public boolean isActive() {
        return getBit(0, 0);
    }

    public void setActive(boolean active) {
        boolean oldActive = isActive();
        setBit(0, 0, active);

        propertyChangeSupport.firePropertyChange(PROP_ACTIVE, oldActive, active);
    }

    public static final String PROP_DELETED = "PROP_DELETED";

    public boolean isDeleted() {
        return getBit(0, 1);
    }

    public void setDeleted(boolean deleted) {
        boolean oldDeleted = isDeleted();
        setBit(0, 1, deleted);

        propertyChangeSupport.firePropertyChange(PROP_DELETED, oldDeleted, deleted);
    }

    public static final String PROP_TCP = "PROP_TCP";

    public boolean isTcp() {
        return getBit(0, 2);
    }

    public void setTcp(boolean tcp) {
        boolean oldTcp = isTcp();
        setBit(0, 2, tcp);

        propertyChangeSupport.firePropertyChange(PROP_TCP, oldTcp, tcp);
    }

    public static final String PROP_UDP = "PROP_UDP";

    public boolean isUdp() {
        return getBit(0, 3);
    }

    public void setUdp(boolean udp) {
        boolean oldUdp = isUdp();
        setBit(0, 3, udp);

        propertyChangeSupport.firePropertyChange(PROP_UDP, oldUdp, udp);
    }

    public static final String PROP_SENDNEXT = "PROP_SENDNEXT";

    @Override
    public boolean isSendNext() {
        return getBit(0, 4);
    }

    @Override
    public void setSendNext(boolean sendNext) {
        boolean oldSendNext = isSendNext();
        setBit(0, 4, sendNext);

        propertyChangeSupport.firePropertyChange(PROP_SENDNEXT, oldSendNext, sendNext);
    }

    public static final String PROP_CONTINUATION = "PROP_CONTINUATION";

    @Override
    public boolean isContinuationRecord() {
        return getBit(0, 5);
    }

    @Override
    public void setContinuationRecord(boolean continuation) {
        boolean oldContinuation = isContinuationRecord();
        setBit(0, 5, continuation);

        propertyChangeSupport.firePropertyChange(PROP_CONTINUATION, oldContinuation, continuation);
    }

    public static final String PROP_IP = "PROP_IP";

    public InetAddress getIp() throws UnknownHostException {
        // Builds the address from bytes 2 to 5 in order; with exactly four bytes, the call yields
        // an IPv4 address.
        return Inet4Address.getByAddress(new byte[]{fData[2], fData[3], fData[4], fData[5]});
    }

    public void setIp(Inet4Address ip) {
        InetAddress oldIp;
        try {
            oldIp = getIp();
        } catch (UnknownHostException ex) {
            oldIp = null;
        }
        System.arraycopy(ip.getAddress(), 0, fData, 2, 4);

        propertyChangeSupport.firePropertyChange(PROP_IP, oldIp, ip);
    }

    public static final String PROP_PORT = "PROP_PORT";

    public int getPort() {
        // Little-endian: byte 6 is the low byte and byte 7 the high byte, and each is masked to
        // undo sign extension. Bytes 0x50 and 0x1F give 0x1F50 = 8016.
        return (0x00ff & fData[6]) + ((0x00ff & fData[7]) << 8);
    }

    public void setPort(int port) {
        int oldPort = getPort();

        // Only the low 16 bits are stored, so 8016 writes 0x1F to byte 7 and 0x50 to byte 6.
        fData[7] = (byte) ((port >> 8) & 0x00ff);
        fData[6] = (byte) (port & 0x00ff);

        propertyChangeSupport.firePropertyChange(PROP_PORT, oldPort, port);
    }

    public static final String PROP_LENGTH = "PROP_LENGTH";

    public int getLength() {
        // A 6-bit field can hold 0 to 63, but the code that reads and writes the command limits it
        // to 55.
        return getIntStartingAt(1, 0, 6);
    }

    private void setLength(int length) {
        int oldLength = getLength();
        setIntStartingAt(1, 0, length, 6);

        propertyChangeSupport.firePropertyChange(PROP_LENGTH, oldLength, length);
    }

    public String getCommand() {
        return getHexToString(getCommandAsByteArray());
    }

    public byte[] getCommandAsByteArray() {
        // Clamping to 55 keeps the copy within bytes 8 to 62, even if the length field holds a
        // larger value.
        int len = Math.max(0, Math.min(getLength(), 55));
        byte[] stringData = new byte[len];
        System.arraycopy(fData, 8, stringData, 0, len);
        return stringData;
    }

    public void setCommandBytes(byte[] command) {
        // Bytes after the new length keep their previous contents. getCommandAsByteArray ignores
        // them because it reads only getLength bytes.
        int length = Math.max(0, Math.min(command.length, 55));

        byte[] oldCommand = getCommandBytes();
        System.arraycopy(command, 0, fData, 8, length);
        setLength(length);
        propertyChangeSupport.firePropertyChange(PROP_COMMAND, oldCommand, command);
    }

    public byte[] getCommandBytes() {
        byte[] ba = new byte[55];
        System.arraycopy(fData, 8, ba, 0, 55);
        return ba;
    }

    public static final String PROP_COMMAND = "PROP_COMMAND";

    public void setCommand(String command) {
        String oldCommand = getCommand();

        // Escapes are decoded first, so the stored length counts bytes and not characters. The
        // text AB\r becomes 0x41, 0x42, 0x0D with length 3.
        byte[] val = getStringToHex(command);
        int length = val.length;
        setLength(Math.max(0, Math.min(55, length)));   //replace modified length
        //write over 'old' data allowing for len change
        int max = Math.min(getLength() + 8, 63);
        for (int i = 8; i < max; i++) {
            fData[i] = val[i - 8];
        }
        propertyChangeSupport.firePropertyChange(PROP_COMMAND, oldCommand, command);
    }

    public static String getHexToString(byte[] bytes) {
        StringBuilder output = new StringBuilder();

        for (int i = 0; i < bytes.length; i++) {
            switch (bytes[i]) {
                case 0x07:
                    output.append("\\a");
                    break;
                case 0x0a:
                    output.append("\\n");
                    break;
                case 0x0d:
                    output.append("\\r");
                    break;
                case 0x09:
                    output.append("\\t");
                    break;
                case 0x5c:
                    output.append("\\\\");
                    break;
                default:
                    // Java bytes are signed, so 0x80 to 0xFF arrive negative and take this branch
                    // along with the control bytes. %02X prints a Byte as unsigned, so 0x1B gives
                    // \x01B and 0x90 gives \x090; getStringToHex skips that extra 0.
                    if ((bytes[i] < 0x20) || (bytes[i] > 0x7F)) {
                        output.append(String.format("\\x0%02X", bytes[i]));
                    } else {
                        try {
                            // Each printable byte is decoded on its own as windows-1252, the same
                            // encoding getStringToHex uses.
                            output.append(new String(bytes, i, 1, "windows-1252"));
                        } catch (UnsupportedEncodingException ex) {
                            Logger.getLogger(BridgeCustomString.class.getName()).log(Level.SEVERE, null, ex);
                        }
                    }
            }
        }
        return output.toString();
    }

    public static byte[] getStringToHex(String command) {
        if (command == null) {
            command = "";
        }
        int i, pairs = 0, sl = command.length();
        byte a;
        byte[] byteArrayUnescapedString;
        try {
            // The encoded array has one byte per character, except that a surrogate pair yields
            // one byte. Each escape turns two or more characters into one byte, so this length is
            // an upper bound on the output.
            byteArrayUnescapedString = command.getBytes("windows-1252");
        } catch (UnsupportedEncodingException ex) {
            Logger.getLogger(BridgeCustomString.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        }
        ByteBuffer buff = ByteBuffer.allocate(byteArrayUnescapedString.length);

        for (i = 0; i < sl; i++) {
            char charAt = command.charAt(i);
            // A backslash as the last character has nothing to escape and falls through, so it is
            // stored as itself.
            if (charAt == '\\' && i + 1 < sl) {
                i++;
                // Escape letters are matched in either case. Any other character after a backslash
                // adds no byte, so both characters are dropped.
                switch (command.charAt(i)) {
                    case 'a':
                    case 'A':
                        buff.put((byte) 0x07);
                        break;
                    case 'n':
                    case 'N':
                        buff.put((byte) 0x0a);
                        break;
                    case 'r':
                    case 'R':
                        buff.put((byte) 0x0d);
                        break;
                    case 't':
                    case 'T':
                        buff.put((byte) 0x09);
                        break;
                    case '\\':
                        buff.put((byte) 0x5c);
                        break;
                    case 'X':
                    case 'x':
                        // skip the 'x' and the leading '0', then read two hex digits
                        i += 2;
                        try {
                            // For the text \x01B, i moves from the x at index 1 to 3, reads
                            // characters 3 and 4 as 1B, and is left at 4 for the loop to advance.
                            String hexString = "" + command.charAt(i++) + command.charAt(i);
                            Integer c = Integer.valueOf(hexString, 16);
                            a = (byte) (c & 0xFF);
                            buff.put(a);

                        } catch (java.lang.NumberFormatException | StringIndexOutOfBoundsException e) {
                            // Bad hex digits, or text that ends early, store 0xFE in place of the
                            // byte.
                            buff.put((byte) 0xFE);
                        }
                        break;
                }
            } else if (i > 0 && Character.isSurrogatePair(command.charAt(i - 1), charAt)) {
                // The high surrogate already stored the pair's single encoded byte. The low
                // surrogate adds nothing and shifts later indexes into the encoded array by one.
                pairs++; // the pair was one byte
            } else {
                // i - pairs maps the character index to its byte in the encoded array.
                buff.put(byteArrayUnescapedString[i - pairs]);
            }
        }

        byte[] ret = new byte[buff.position()];
        System.arraycopy(buff.array(), 0, ret, 0, ret.length);
        return ret;
    }

    @Override
    public int getActiveByte() {
        return 0;
    }
}
