/*
 * Encodes one 8-byte macro step. Byte 0 holds the flag bits: active 0, deleted 1, goto 2, end 3
 * and pause 5. Byte 3 holds the room, byte 4 the channel in bits 0-3 and the local flag at bit 6,
 * byte 5 the command, byte 6 the macro number, and byte 7 the step in bits 0-3 with the control
 * state in bits 5-7. Most setters fire changes through a support object that NfcMacro injects. A
 * step counts as a command unless its goto or pause flag is set, and the timing operations of the
 * parent type throw UnsupportedOperationException.
 */
package com.dradelio.raapi.structures;

import com.dradelio.util.Raw;

import java.beans.PropertyChangeSupport;

@StructureAnnotation(dataLength = 8)
public class NfcMacroStep extends WirelessActionStructure implements MacroStep {

    public final static String PROP_Active_PROPERTY = "ActiveProperty";
    public final static String PROP_Deleted_PROPERTY = "DeletedProperty";
    public final static String PROP_Goto_PROPERTY = "GotoProperty";
    public final static String PROP_End_PROPERTY = "EndProperty";
    public final static String PROP_Delay_PROPERTY = "DelayProperty";
    private static final long serialVersionUID = 1L;

    public static final String PROP_LOCAL = "PROP_LOCAL";
    public static final String PROP_ROOM = "PROP_ROOM";
    public static final String PROP_CHANNEL = "PROP_CHANNEL";
    public static final String PROP_MACRONUMBER = "PROP_MACRONUMBER";

    public static final String PROP_MACROSTEP = "PROP_MACROSTEP";

    @Override
    public void setActive(boolean val) {
        boolean oldVal = isActive();
        // Raw.setBit returns the updated byte and it is stored back, so only bit 0 of the flag
        // byte changes.
        fData[0] = Raw.setBit(fData[0], 0, val);
        propertyChangeSupport.firePropertyChange(PROP_Active_PROPERTY, oldVal, val);
    }

    @Override
    public boolean isActive() {
        return Raw.getBit(fData[0], 0);
    }

    @Override
    public boolean isDeleted() {
        // Without a buffer this reports false instead of reading byte 0; isGoto, isEnd and isPause
        // follow the same pattern.
        if (fData == null) {
            return false;
        }
        return Raw.getBit(fData[0], 1);
    }

    @Override
    public void setDeleted(boolean val) {
        boolean oldVal = isDeleted();
        fData[0] = Raw.setBit(fData[0], 1, val);
        propertyChangeSupport.firePropertyChange(PROP_Deleted_PROPERTY, oldVal, val);
    }

    @Override
    public void setGoto(boolean val) {
        boolean oldVal = isGoto();
        fData[0] = Raw.setBit(fData[0], 2, val);
        propertyChangeSupport.firePropertyChange(PROP_Goto_PROPERTY, oldVal, val);
    }

    @Override
    public boolean isGoto() {
        if (fData == null) {
            return false;
        }
        return Raw.getBit(fData[0], 2);
    }

    @Override
    public void setEnd(boolean val) {
        boolean oldVal = isEnd();
        fData[0] = Raw.setBit(fData[0], 3, val);
        propertyChangeSupport.firePropertyChange(PROP_End_PROPERTY, oldVal, val);
    }

    @Override
    public boolean isEnd() {
        if (fData == null) {
            return false;
        }
        return Raw.getBit(fData[0], 3);
    }

    /**
     * Pause lives in bit 5 of the flag byte, and its change event uses the PROP_Delay_PROPERTY
     * name.
     */
    public void setPause(boolean val) {
        boolean oldVal = isPause();
        fData[0] = Raw.setBit(fData[0], 5, val);
        propertyChangeSupport.firePropertyChange(PROP_Delay_PROPERTY, oldVal, val);
    }

    public boolean isPause() {
        if (fData == null) {
            return false;
        }
        return Raw.getBit(fData[0], 5);
    }

    @Override
    public int getActiveByte() {
        // Byte 0 is the byte that carries the active bit, which is why 0 is returned here.
        return 0;
    }

    /**
     * This is package-private, and NfcMacro.newStep calls it so that all of a macro's steps share
     * one listener list.
     */
    void setPropertyChangeSupport(PropertyChangeSupport propertyChangeSupport) {
        this.propertyChangeSupport = propertyChangeSupport;
    }

    @Override
    public boolean isLocal() {
        // The local flag is bit 6 of byte 4, the same byte whose low four bits hold the channel.
        return getBit(4, 6);
    }

    @Override
    public void setLocal(boolean local) {
        boolean oldLocal = isLocal();

        setBit(4, 6, local);
        propertyChangeSupport.firePropertyChange(PROP_LOCAL, oldLocal, local);

    }

    @Override
    public int getRoom() {
        return getIntStartingAt(3, 0, 8);
    }

    @Override
    public void setRoom(int room) {
        int oldRoom = getRoom();
        setIntStartingAt(3, 0, room, 8);
        propertyChangeSupport.firePropertyChange(PROP_ROOM, oldRoom, room);
    }

    @Override
    public int getChannel() {
        // The channel is four bits wide, so channel and local flag can be written independently
        // within byte 4.
        return getIntStartingAt(4, 0, 4);
    }

    @Override
    public void setChannel(int channel) {
        int oldChannel = getChannel();
        setIntStartingAt(4, 0, channel, 4);
        propertyChangeSupport.firePropertyChange(PROP_CHANNEL, oldChannel, channel);
    }

    public int getMacroNumber() {
        return getIntStartingAt(6, 0, 8);
    }

    public void setMacroNumber(int macroNumber) {
        // Negative numbers are clamped to 0 before the write, and the event reports the clamped
        // value; for example, setMacroNumber(-3) stores and announces 0.
        if (macroNumber < 0) {
            macroNumber = 0;
        }
        int oldMacroNumber = getMacroNumber();
        setIntStartingAt(6, 0, macroNumber, 8);
        propertyChangeSupport.firePropertyChange(PROP_MACRONUMBER, oldMacroNumber, macroNumber);
    }

    public int getMacroStep() {
        // The step number takes bits 0-3 of byte 7, and the control state takes bits 5-7 of the
        // same byte.
        return getIntStartingAt(7, 0, 4);
    }

    public void setMacroStep(int macroStep) {
        int oldMacroStep = getMacroStep();
        setIntStartingAt(7, 0, macroStep, 4);
        propertyChangeSupport.firePropertyChange(PROP_MACROSTEP, oldMacroStep, macroStep);
    }

    public int getMacroControlState() {
        return getIntStartingAt(7, 5, 3);
    }

    public void setMacroControlState(int macroControlState) {
        // Unlike the other setters, this one fires no property change.
        setIntStartingAt(7, 5, macroControlState, 3);
    }

    @Override
    public Integer getActionStart() {
        // Action fields begin at byte 3, where the room is stored.
        return 3;
    }

    @Override
    public int getRawSeconds() {
        throw new UnsupportedOperationException("Not supported.");
    }

    @Override
    public void setRawSeconds(int rawSeconds) {
        throw new UnsupportedOperationException("Not supported.");
    }

    @Override
    public boolean isTimeout() {        // Macro steps never time out
        return false;
    }

    @Override
    public void setTimeout(boolean timeout) {
        throw new UnsupportedOperationException("Not supported.");
    }

    @Override
    public boolean isCommand() {        // A step is a command unless it is a goto or a pause
        return !isGoto() && !isPause();
    }

    @Override
    public void forceCommand() {
        // Clearing both flags makes isCommand return true, while the active, deleted and end bits
        // stay as they were.
        setGoto(false);
        setPause(false);
    }

    @Override
    public Integer getCommandInt() {
        // Goto and pause steps yield null; otherwise the command is read from byte 5.
        if (!isCommand())
            return null;
        return getInt(5);
    }

}
