/*
 * Requests an EEPROM read with command 0x24. The frame carries a 24-bit address, a source id, a
 * length and, when the array is longer than six bytes, an auxiliary byte.
 */
package com.dradelio.action;

import com.dradelio.raapi.EEPROMSource;

/**
 * Fire this to read EEPROM data
 */
public class RActionReadEeprom extends RActionCan {

    private int address;
    private int source;
    private int length;
    private int aux;

    public RActionReadEeprom() {
    }

    @Override
    public int getCommand() {
        return 0x24;
    }

    @Override
    public int getByteCount() {
        return 6;
    }

    @Override
    protected void putPayloadCan(final byte[] data) {
        // The address is little-endian over bytes 1 to 3, so bytes 0x56, 0x34, 0x12 give 0x123456.
        address = (data[1] & 0xff) + ((data[2] & 0xff) << 8) + ((data[3] & 0xff) << 16);
        source = data[4] & 0xff;
        length = data[5] & 0xff;
        if (data.length > 6) {
            aux = data[6] & 0xff;
        }
    }

    @Override
    protected byte[] pullPayloadCan(final byte[] data) {
        // Each value is masked to one byte, so a length of 300 is sent as 44. aux is written only
        // when the array has room past index 5.
        data[1] = (byte) (address & 0xff);
        data[2] = (byte) ((address >> 8) & 0xff);
        data[3] = (byte) ((address >> 16) & 0xff);
        data[4] = (byte) (source & 0xff);
        data[5] = (byte) (length & 0xff);
        if (data.length > 6) {
            data[6] = (byte) (aux & 0xff);
        }
        return data;
    }

    public int getAddress() {
        return address;
    }

    /**
     * Rejects values outside 0 to 0xffffff, the most that three bytes can carry.
     */
    public void setAddress(final int address) {
        if (address < 0 || address > 0xffffff) {
            throw new IllegalArgumentException("Address must be between 0-0xffffff");
        }
        this.address = address;
    }

    public EEPROMSource getSource() {
        return EEPROMSource.valueBySourceId(source);
    }

    public void setSource(final EEPROMSource source) {
        this.source = source.getSourceId();
    }

    public int getLength() {
        return length;
    }

    public void setLength(final int length) {
        this.length = length;
    }

    public int getAux() {
        return aux;
    }

    public void setAux(final int aux) {
        this.aux = aux;
    }

}
