/*
 * Gives named access to an 11-byte wireless input record held in fData. Bytes 0 to 6 are
 * single-byte fields (status, flags, room, channel, command, data, sub data), and bytes 7 and 9
 * each start a 16-bit signal strength value. getStatus reads these accessors back into one text
 * line.
 */
package com.dradelio.raapi.structures;

@StructureAnnotation(dataLength = 11)
public class RacomWirelessIn extends RaStructureImpl {

    public int getTxStatus() {
        return getInt(0);
    }

    public void setTxStatus(int txStatus) {
        setInt(0, txStatus);
    }

    public int getFlags() {
        return getInt(1);
    }

    public void setFlags(int flags) {
        setInt(1, flags);
    }

    /**
     * Byte 1 holds the flags: bit 0 is read here, and bits 2, 3 and 7 are read below.
     */
    public boolean isRelayBit() {
        return getBit(1, 0);
    }

    public boolean isNotAPlate() {
        return getBit(1, 2);
    }

    public boolean isWired() {
        return getBit(1, 3);
    }

    public boolean isNewWord() {
        return getBit(1, 7);
    }

    /**
     * Reads a 4-bit field inside byte 0, the byte getTxStatus returns whole, so setting either one
     * changes what the other reports.
     */
    public int getTxCount() {
        return getIntStartingAt(0, 0, 4);
    }

    public void setTxCount(int txCount) {
        setIntStartingAt(0, 0, txCount, 4);
    }

    public int getRoom() {
        return getInt(2);
    }

    public void setRoom(int room) {
        setInt(2, room);
    }


    public int getChannel() {
        return getInt(3);
    }

    public void setChannel(int channel) {
        setInt(3, channel);
    }

    /**
     * Returns a new copy of bytes 4 to 6 as raw signed bytes, without the command remapping that
     * getCmd applies.
     */
    public byte[] getPayload() {
        byte[] ret = new byte[3];
        ret[0] = fData[4];
        ret[1] = fData[5];
        ret[2] = fData[6];
        return ret;
    }

    public int getCmd() {
        int ret = getInt(4);
        // For example, byte 4 = 1 with byte 5 = 3 gives 49, while byte 4 = 1 with byte 5 = 0 stays
        // 1.
        if (ret == 1 && getDataByte() > 0) {
            // command 1 carrying a data byte is reported as command 49
            ret = 49;
        }
        return ret;
    }

    public void setCmd(int cmd) {
        setInt(4, cmd);
    }

    public int getDataByte() {
        return getInt(5);
    }

    public void setDataByte(int data) {
        setInt(5, data);
    }

    public int getSubDataByte() {
        return getInt(6);
    }

    public void setSubDataByte(int subData) {
        setInt(6, subData);
    }


    public int getRssi() {
        return getIntStartingAt(7, 0, 16);
    }

    public void setRssi(int rssi) {
        setIntStartingAt(7, 0, rssi, 16);
    }

    public int getRssi_avg() {
        return getIntStartingAt(9, 0, 16);
    }

    public void setRssi_avg(int rssi_avg) {
        setIntStartingAt(9, 0, rssi_avg, 16);
    }

    /**
     * Example output: "Rm:5 Ch:2 Cmd:49 Data:3 SubData:0 WP". The space before the letters is
     * always added, so a record with no letters ends in a space.
     */
    public String getStatus() {
        int roomnumber = getRoom();
        int channel = this.getChannel();
        int command = getCmd();
        int d2 = getDataByte();
        int d3 = getSubDataByte();
        StringBuilder sb = new StringBuilder();
        sb.append(String.format("Rm:%d Ch:%d", roomnumber, channel));
        sb.append(" ");
        sb.append(String.format("Cmd:%d Data:%d SubData:%d", command, d2, d3));
        sb.append(" ");
        if (this.isWired()) {
            sb.append('W');
        }
        // P is added when the not-a-plate bit is clear, not when it is set.
        if (!this.isNotAPlate()) {
            sb.append('P');
        }
        if (this.isRelayBit()) {
            sb.append('B');
        }

        return sb.toString();
    }

}
