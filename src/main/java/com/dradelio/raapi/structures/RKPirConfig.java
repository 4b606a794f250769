/*
 * Maps a 13-byte IR detector configuration record onto typed getters and setters, each reading or
 * writing a fixed position of the inherited fData buffer. Offset 0 holds the transmit interval.
 * Byte 1 holds five flags in bits 0 to 4. Byte 2 packs AlsGain and AlsIt. Bytes 3 to 7 and 8 to 12
 * each hold a five-byte RacomBasic command.
 */
package com.dradelio.raapi.structures;

import com.dradelio.raapi.RacomBasic;

/**
 * Konfiguracni struktura IR detektoru. 
 */

@StructureAnnotation(dataLength = 13)
public class RKPirConfig extends RaStructureImpl {


    public int getTxInterval() {
        return(getInt(0));
    }
    
    public void setTxInterval(int interval) {
        setInt(0, interval);
    }

    /**
     * Bit 0 of byte 1; the other flags take bits 1 to 4 of the same byte.
     */
    public boolean isTxOnDetect() {
        return(getBit(1, 0));
    }
    
    public void setTxOnDetect(boolean tx) {
        setBit(1, 0, tx);
    }

    public boolean isCustomCmd() {
        return(getBit(1, 1));
    }
    
    public void setCustomCmd(boolean custom) {
        setBit(1, 1, custom);
    }

    public boolean isDisableLightSensor() {
        return(getBit(1, 2));
    }
    
    public void setDisableLightSensor(boolean disable) {
        setBit(1, 2, disable);
    }

    public boolean isDisablePIR() {
        return(getBit(1, 3));
    }
    
    public void setDisablePIR(boolean disable) {
        setBit(1, 3, disable);
    }

    public boolean isDisableLED() {
        return(getBit(1, 4));
    }
    
    public void setDisableLED(boolean disable) {
        setBit(1, 4, disable);
    }

    public int getAlsGain() {
        // AlsGain starts at bit 0 and AlsIt at bit 2, so with widths 2 and 3 the two share byte 2
        // as bits 0-1 and 2-4.
        return(getIntStartingAt(2, 0, 2));
    }
    
    public void setAlsGain(int gain) {
        setIntStartingAt(2, 0, gain, 2);
    }

    public int getAlsIt() {
        return(getIntStartingAt(2, 2, 3));
    }
    
    public void setAlsIt(int it) {
        setIntStartingAt(2, 2, it, 3);
    }
    
    /**
     * Ziska obsah customDetect instrukce (vlastni prikaz pri detekci).
     */
    public RacomBasic getCustomDetect() {
        byte[] bData;
        bData = new byte[5];
        // Copies bytes 3 to 7 into a new array, which is then decoded into a command.
        System.arraycopy(fData, 3, bData, 0, 5);
        return(RacomBasic.fromData(bData));        
    }

    public void setCustomDetect(RacomBasic cmd) {
        byte[] bData = RacomBasic.toData(cmd);
        // Writes five bytes at offset 3, the span getCustomDetect reads.
        System.arraycopy(bData, 0, fData, 3, 5);
    }

    /**
     * Ziska obsah customNoDetect instrukce (vlastni prikaz pri ukonceni detekce).
     */
    public RacomBasic getCustomNoDetect() {
        byte[] bData;
        bData = new byte[5];
        // Bytes 8 to 12 follow the detect command; 8 + 5 = 13 matches dataLength.
        System.arraycopy(fData, 8, bData, 0, 5);
        return(RacomBasic.fromData(bData));        
    }

    public void setCustomNoDetect(RacomBasic cmd) {
        byte[] bData = RacomBasic.toData(cmd);
        System.arraycopy(bData, 0, fData, 8, 5);
    }

}
