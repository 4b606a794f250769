package com.dradelio.raapi.structures;

import com.dradelio.raapi.Room;
import com.dradelio.util.AsciiHelper;
import com.dradelio.util.Raw;

/**
 * Ten-byte layout: bytes 0-1 hold the button bits and the press flags, byte 2 holds the delay, and
 * the action data starts at byte 5 with the active flag in byte 7.
 */
@StructureAnnotation(dataLength=10)
public class NfcRcmStructureModularButton extends WirelessActionStructure implements ActiveViaInstruction, NfcRcmStructure, StructureDoublePress {
    
    private static final int KEY_START = 0;
    private static final int DELAY_START = 2;
    private static final int SPARE_START = 3;
    private static final int DATA_START = 5;
    /**
     * Twelve buttons fill byte 0 and bits 0-3 of byte 1. Bits 4-7 of byte 1 carry the press flags,
     * so a larger count would overlap them.
     */
    private static final int BTN_COUNT = 12;
    
    @Override
    public int getInputs() {
        return BTN_COUNT;
    }
    
    @Override
    public boolean[] getRequireds() {
        boolean[] requireds = new boolean[BTN_COUNT];
        for (int i = 0; i < requireds.length; i++) {
            requireds[i] = getInput(i);
        }
        return requireds;
    }

    @Override
    public void setRequireds(boolean[] requireds) {
        // requireds needs at least 12 entries. A shorter array throws
        // ArrayIndexOutOfBoundsException part way, after the earlier bits are already written.
        // Extra entries are ignored.
        for (int i = 0; i < BTN_COUNT; i++) {
            setInput(i, requireds[i]);
        }
    }

    protected void setInput(int buttonPosition, boolean state) {
        if (buttonPosition >= 0 && buttonPosition < BTN_COUNT) {
            // one bit per button: the first 8 in byte 0,
            // the rest in byte 1
            setBit(buttonPosition / 8, buttonPosition % 8, state);
        } else {
            throw new IllegalArgumentException("Input out of range");
        }
    }

    protected boolean getInput(int buttonPosition) {
        if (buttonPosition >= 0 && buttonPosition < BTN_COUNT) {
            // one bit per button: the first 8 in byte 0,
            // the rest in byte 1
            return getBit(buttonPosition / 8, buttonPosition % 8);
        } else {
            throw new IllegalArgumentException("Input out of range");
        }
    }
    
    @Override
    public boolean isInputShorterThan() {
        // Bit 4 of byte 1 is the first bit above buttons 8-11.
        return getBit(KEY_START + 1, 4);
    }

    @Override
    public void setInputShorterThan(boolean shorter) {
        setBit(KEY_START + 1, 4, shorter);
    }

    @Override
    public boolean isDoublePress() {
        return getBit(KEY_START + 1, 5);
    }

    @Override
    public void setDoublePress(boolean doublePress) {
        setBit(KEY_START + 1, 5, doublePress);
    }

    @Override
    public boolean isTriggerOnRelease() {
        return getBit(KEY_START + 1, 6);
    }

    @Override
    public void setTriggerOnRelease(boolean triggerOnRelease) {
        setBit(KEY_START + 1, 6, triggerOnRelease);
    }
    
    @Override
    public boolean isSendStopOnRelease() {
        return getBit(KEY_START + 1, 7);
    }

    @Override
    public void setSendStopOnRelease(boolean sendStopOnRelease) {
        setBit(KEY_START + 1, 7, sendStopOnRelease);
    }
    
    @Override
    public void setInputLength(float length) {
        // the length is stored in units of 1/25 s,
        // truncated when cast to int; 10s or more is stored as 0xFF
        if(length >= 10f) {
            fData[DELAY_START] = -1;
        }
        else {
            // Example: 1.5 s gives 37.5, which is stored as 37 and reads back as 1.48 s. Any
            // length below 10 s fits in 0-249.
            fData[DELAY_START] = (byte) ((int) (length * 25));
        }
    }

    @Override
    public float getInputLength() {
        // 0xFF always reads back as exactly 10 s, whatever length at or above 10 was set.
        if(fData[DELAY_START] == -1) {
            return 10f;
        }
        
       // read the byte as unsigned
       int unsigned = fData[DELAY_START] & 0xFF;
        // multiplying by 0.04 rather than dividing by 25
        return 0.04f * unsigned;
    }

    @Override
    public boolean isPreventUpdatePreviousScene() {
        return getBit(DATA_START +1, 5);
    }

    @Override
    public void setPreventUpdatePreviousScene(boolean updatePreviousDisable) {
        setBit(DATA_START +1, 5, updatePreviousDisable);
    }

    @Override
    public Integer getActionStart() {
        return DATA_START;
    }

    @Override
    public int getActiveByte() {
        return DATA_START +2;
    }

    @Override
    public boolean isActive() {
        // active is TRUE unless the 
        // byte = 255/0xff/0b11111111
        // however without any input set
        // the active state is irrelevant
        // so check that first
        boolean anyActive = false; 
        
        for(int i = 0; i < getInputs(); i++) {
            if(getInput(i)) {
                anyActive = true;
            }
        }
        
        if(!anyActive) { 
            // no buttons activate from the key
            // active state is irrelevant
            return false; 
        }
        
        if(isSendStopOnRelease()) {
            // scenes sending a stop on release are always active
            return true;
        }
        
        // Byte 7 is the active byte, and 0xFF there means inactive.
        return  ((fData[getActiveByte()] & 0xFF) != 0xFF);
    }

    @Override
    public void setActive(boolean b) {
        if(!b) {
            fData[getActiveByte()] = (byte) 0xFF;
        }
        else if(getRoom () == 0x00) {
            fData[getActiveByte()] = (byte) 0x31;
        }
    }
    
    @Override
    public boolean isDeleted() {
        return false;
    }

    @Override
    public void setDeleted(boolean b) { }
    
    @Override
    public String getQuickText() {
        return getQuickTextWithRoom(null);
    }
    
    @Override
    public String getQuickTextWithRoom(Room currentRoomOptional) {
        StringBuilder sb = new StringBuilder();
        getButtonText(sb);
        // if trigger on release is set, the action happens on release
        // so we need to mark the button
        if(isTriggerOnRelease()) {
            sb.append(" RLS");
        }
        // we also need to add the delay length
        if(getInputLength() > 0) {
            if(isInputShorterThan()) {
                sb.append(" < ");
            }
            else {
                sb.append(" > ");
            }
            // String.format uses the default locale, so the decimal separator may be a comma.
            sb.append(String.format("Dly %.2fs", getInputLength()));
        }

        sb.append(" -> ");
        super.getQuickTextWithRoom(sb, currentRoomOptional);
        
       // if on release, append +Stop
       if (isSendStopOnRelease()) {
           sb.append("+Stop");
       } // otherwise warn for instructions that need a stop
       else if (getInstruction() == 0x01 
               || getInstruction() == 0x02 
               || getInstruction() == 0x32
               // instruction 0x33 only when bit 6 of data1 is set
               || getInstruction() == 0x33 && Raw.getBit(getData1(), 6)) { 
           sb.append("+NO STOP!");
        }
        
        return sb.toString();
    }

    @Override
    public void getButtonText(StringBuilder sb) {
        // lists the selected buttons, comma separated
        boolean[] vals = getRequireds();
        // Despite its name, addSpace puts a comma before every selected button after the first.
        // With no button selected, nothing is appended.
        boolean addSpace = false;
        
        for(int i = 0; i < vals.length; i++) {
            if(vals[i]) {
                if(addSpace) {
                    sb.append(",");
                }
                sb.append(AsciiHelper.numberToChar(i));
                addSpace = true;
            }
        }
    }
}
