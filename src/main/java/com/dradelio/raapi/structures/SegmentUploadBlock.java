/*
 * Maps a 17-byte upload block. Byte 0 is a control byte with three command bits (7 to 5) and a
 * 5-bit map index (bits 4 to 0), and bytes 1 to 16 carry map data.
 */
package com.dradelio.raapi.structures;

@StructureAnnotation(dataLength = 17)
public class SegmentUploadBlock extends RaStructureImpl {

    public byte getControlByte() {
        return fData[0];
    }

    public void setEraseAll() {
        // 0xE0 sets bits 7, 6 and 5 together and clears the map index to 0 in one write.
        fData[0] = (byte) 0xE0;
    }

    public boolean isEraseMap() {
        return getBit(0, 7);
    }

    public void setEraseMap(boolean eraseMap) {
        setBit(0, 7, eraseMap);
    }

    public boolean isBufferToMap() {
        return getBit(0, 6);
    }

    public void setBufferToMap(boolean bufferToMap) {
        setBit(0, 6, bufferToMap);
    }

    public boolean isMapToBuffer() {
        return getBit(0, 5);
    }

    public void setMapToBuffer(boolean mapToBuffer) {
        setBit(0, 5, mapToBuffer);
    }

    public int getMapIndex() {
        // A 5-bit field allows index values 0 to 31.
        return getIntStartingAt(0, 0, 5);
    }

    public void setMapIndex(int mapIndex) {
        setIntStartingAt(0, 0, mapIndex, 5);
    }

    public byte[] getMapData() {
        byte[] ret = new byte[16];
        System.arraycopy(fData, 1, ret, 0, 16);
        return ret;
    }

    public byte getMapData(int bytePos) {
        // Positions are offset by one past the control byte, so valid positions are 0 to 15.
        return fData[bytePos+1];
    }

    public void setMapData(byte[] mapData) {
        // The argument needs at least 16 bytes; only the first 16 are copied.
        System.arraycopy(mapData, 0, fData, 1, 16);
    }
}
