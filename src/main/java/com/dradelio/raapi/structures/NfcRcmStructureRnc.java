package com.dradelio.raapi.structures;

import com.dradelio.raapi.Room;
import com.dradelio.util.AsciiHelper;
import com.dradelio.util.Raw;

/**
 * Eight-byte layout: byte 0 holds inputs 5-9 in bits 1-5, with shorter-than in bit 0 and
 * stop-on-release in bit 7. Byte 1 holds inputs 0-4 in bits 1-5, with prevent-update in bit 0 and
 * trigger-on-release in bit 6. Byte 2 is the delay, the action starts at byte 3, and byte 5 is the
 * active flag.
 */
@StructureAnnotation(dataLength=8)
public class NfcRcmStructureRnc extends WirelessActionStructure implements ActiveViaInstruction, NfcRcmStructure {

    @Override
    public void setInputLength(float length) {
        // the length is stored in units of 1/25 s,
        // truncated when cast to int; 10s or more is stored as 0xFF
        if(length >= 10f) {
            fData[2] = -1;
        }
        else {
            // Example: 2 s is stored as 50, and 0.5 s as 12.
            fData[2] = (byte) ((int) (length * 25));
        }
    }

    @Override
    public float getInputLength() {
        if(fData[2] == -1) {
            return 10f;
        }
        
       // read the byte as unsigned
       int unsigned = fData[2] & 0xFF;
        // multiplying by 0.04 rather than dividing by 25
        return 0.04f * unsigned;
    }

    @Override
    public int getInputs() {
        return 10;
    }
    
    /**
     * Indices must stay within 0-9 because there is no range check. Input 10 would write bit 6 of
     * byte 0, and input -1 would write bit 0 of byte 1, the prevent-update flag.
     */
    protected void setInput(int i, boolean state) {
        // inputs 0-4 are bits 1-5 of byte 1,
        // inputs above 4 are bits from 1 upwards of byte 0
        if(i > 4) {
            // Input 5 maps to bit 1 and input 9 to bit 5, leaving bits 0 and 7 of byte 0 for the
            // flags.
            setBit(0, i - 4, state);
        }
        else {
            // Input 0 maps to bit 1 and input 4 to bit 5, leaving bits 0 and 6 of byte 1 for the
            // flags.
            setBit(1, i +1 , state);
        }
    }
    
    protected boolean getInput(int i) {
        // see setInput (above) for the layout
        if(i > 4) {
            return getBit(0, i - 4);
        }
        else {
            return getBit(1, i + 1);
        }
    }

    @Override
    public void setRequireds(boolean[] vals) {
        // vals needs at least getInputs() entries, 10 here. Extra entries are ignored.
        for(int x = 0; x < getInputs(); x++) {
            setInput(x, vals[x]);
        }
    }

    @Override
    public boolean[] getRequireds() {
        boolean[] vals = new boolean[getInputs()];
        for(int i = 0; i < getInputs(); i++) {
            vals[i] = getInput(i);
        }
        return vals;
    }

    @Override
    public void setTriggerOnRelease(boolean triggerOnRelease) {
        // Bit 6 of byte 1 sits just above inputs 0-4 in bits 1-5.
        fData[1] = Raw.setBit(fData[1], 6, triggerOnRelease);
    }

    @Override
    public boolean isTriggerOnRelease() {
        return Raw.getBit(fData[1], 6);
    }

    @Override
    public void setInputShorterThan(boolean inputShorterThan) {
        fData[0] = Raw.setBit(fData[0], 0, inputShorterThan);
    }

    @Override
    public boolean isInputShorterThan() {
        return Raw.getBit(fData[0], 0);
    }

    @Override
    public void setSendStopOnRelease(boolean sendStopOnRelease) {
        fData[0] = Raw.setBit(fData[0], 7, sendStopOnRelease);
    }

    @Override
    public boolean isSendStopOnRelease() {
        return Raw.getBit(fData[0], 7);
    }

    @Override
    public void setPreventUpdatePreviousScene(boolean preventUpdatePreviousScene) {
        fData[1] = Raw.setBit(fData[1], 0, preventUpdatePreviousScene);
    }
    
    @Override
    public boolean isPreventUpdatePreviousScene() {
        return Raw.getBit(fData[1], 0);
    }

    @Override
    public boolean isActive() {
        // active is TRUE unless the byte is 0xFF,
        // but without any input set the active state is irrelevant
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
        
        // The hard-coded 5 must stay equal to getActiveByte().
        return ((fData[5] & 0xFF) != 0xFF);
    }

    @Override
    public void setActive(boolean b) {
        if(!b) {
            fData[5] = (byte) 0xFF;
        }
        // only becomes active here if room is 0x00
        else if(getRoom () == 0x00) {
            // With a non-zero room, the byte is left as it was.
            fData[5] = (byte) 0x31;
        }
    }
    
    
    @Override
    public boolean isDeleted() {
        // this structure has no deleted flag
        return false;
    }

    @Override
    public void setDeleted(boolean deleted) {
        // no deleted flag
    }

    @Override
    public int getActiveByte() {
        return 5;
    }

    @Override
    public Integer getActionStart() {
        // The action data begins right after the delay in byte 2.
        return 3;
    }
    
    @Override
    public String getQuickText() {
        return getQuickTextWithRoom(null);
    }
    
    @Override
    public String getQuickTextWithRoom(Room currentRoomOptional) {
        StringBuilder sb = new StringBuilder();
        
        // show selected buttons
        getButtonText(sb);
        // nothing selected so far
        // so none selected!
        if(sb.length() == 0) {
            sb.append("NONE");
        }
        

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
               || getInstruction() == 0x33
                && Raw.getBit(getData1(), 6)) { 
           sb.append("+NO STOP!");
        }
        
        return sb.toString();
    }

    @Override
    public void getButtonText(StringBuilder sb) {
        // lists the selected buttons, comma separated
        boolean addSpace = false;
        for(int i = 0; i < getInputs(); i++) {
            if(getInput(i)) {
                if(addSpace) {
                    sb.append(",");
                }
                // this allows for a > 9 button designation
                sb.append(translateButtons(i));
                addSpace = true;
            }
        }
    }
    
    /**
     * Protected so a subclass can change how a button index is shown. The default gives a single
     * character per button.
     */
    protected char translateButtons(int button) {
        return AsciiHelper.numberToChar(button);
    }
}
