/*
 * Wraps one four-byte macro step whose byte 0 carries the active, deleted, goto, end, comment,
 * delay and special flag bits, while bytes 1 to 3 are read in several overlapping ways: room,
 * channel and instruction for a command, local bit and target address for a goto, pause and
 * timeout bits plus 16-bit seconds for a delay, ordinal and sub-command for a special step, or
 * active days. Every setter reads the old value, writes the bits, then fires an event named by a
 * PROP_ constant through the PropertyChangeSupport that MB1Macro hands in. Callers choose which
 * view applies from the byte 0 flags, as isCommand does.
 */
package com.dradelio.raapi.structures;

import com.dradelio.util.Raw;

import java.beans.PropertyChangeSupport;

/**
 * MultiData Structure for MacroStep in MB1 Macros
 */

@StructureAnnotation(dataLength = 4)
public class MB1MacroStep extends RaStructureImpl implements MultiDataInterface, MB1Special, MacroStep {


    /**
     * These strings are the property names carried by the change events each setter fires, so
     * listeners match on them.
     */
    public static final String PROP_ACTIVE = "PROP_ACTIVE";
    public static final String PROP_DELETED = "PROP_DELETED";
    public static final String PROP_GOTOSTEP = "PROP_GOTOSTEP";
    public static final String PROP_END = "PROP_END";
    public static final String PROP_COMMENT = "PROP_COMMENT";
    public static final String PROP_DELAY = "PROP_DELAY";
    public static final String PROP_SPECIAL = "PROP_SPECIAL";
    public static final String PROP_SPECIALCOMMAND = "PROP_SPECIALCOMMAND";
    public static final String PROP_SPECIALSUBCOMMAND = "PROP_SPECIALSUBCOMMAND";
    public static final String PROP_ACTIVEDAYS = "PROP_ACTIVEDAYS";
    public static final String PROP_ROOM = "PROP_ROOM";
    public static final String PROP_CHANNEL = "PROP_CHANNEL";
    public static final String PROP_INSTRUCTION = "PROP_INSTRUCTION";
    public static final String PROP_COMMANDDATA = "PROP_COMMANDDATA";
    public static final String PROP_MACROLOCAL = "PROP_MACROLOCAL";
    public static final String PROP_MACROGOTOADDRESS = "PROP_MACROGOTOADDRESS";
    public static final String PROP_DELAYTIMEOUT = "PROP_DELAYTIMEOUT";
    public static final String PROP_DELAYPAUSE = "PROP_DELAYPAUSE";
    public static final String PROP_DELAYSECONDS = "PROP_DELAYSECONDS";

    @Override
    public int getActiveByte() {
        return 0;
    }

    /**
     * Package-private so MB1Macro can make every step it hands out report changes to the macro's
     * listeners.
     */
    void setPropertyChangeSupport(PropertyChangeSupport propertyChangeSupport) {
        this.propertyChangeSupport = propertyChangeSupport;
    }

    // Bits and Bytes common to all Type of Macros
    @Override
    public boolean isActive() {
        // Byte 0 holds flag bits 0 to 6 in the order active, deleted, goto, end, comment, delay,
        // special.
        return Raw.getBit(fData[0], 0);
    }

    @Override
    public void setActive(boolean active) {
        boolean oldActive = isActive();
        fData[0] = Raw.setBit(fData[0], 0, active);
        // PropertyChangeSupport sends no event when old and new values are equal, so setting an
        // unchanged flag is silent.
        propertyChangeSupport.firePropertyChange(PROP_ACTIVE, oldActive, active);
    }

    @Override
    public boolean isDeleted() {
        return Raw.getBit(fData[0], 1);
    }

    @Override
    public void setDeleted(boolean deleted) {
        boolean oldDeleted = isDeleted();
        fData[0] = Raw.setBit(fData[0], 1, deleted);
        propertyChangeSupport.firePropertyChange(PROP_DELETED, oldDeleted, deleted);
    }

    @Override
    public boolean isGoto() {
        return Raw.getBit(fData[0], 2);
    }

    @Override
    public void setGoto(boolean gotoStep) {
        boolean oldGotoStep = isGoto();
        fData[0] = Raw.setBit(fData[0], 2, gotoStep);
        propertyChangeSupport.firePropertyChange(PROP_GOTOSTEP, oldGotoStep, gotoStep);
    }

    @Override
    public boolean isEnd() {
        return Raw.getBit(fData[0], 3);
    }

    @Override
    public void setEnd(boolean end) {
        boolean oldEnd = isEnd();
        fData[0] = Raw.setBit(fData[0], 3, end);
        propertyChangeSupport.firePropertyChange(PROP_END, oldEnd, end);
    }

    public boolean isComment() {
        return Raw.getBit(fData[0], 4);
    }

    public void setComment(boolean comment) {
        boolean oldComment = isComment();
        fData[0] = Raw.setBit(fData[0], 4, comment);
        propertyChangeSupport.firePropertyChange(PROP_COMMENT, oldComment, comment);
    }

    public boolean isDelay() {
        return Raw.getBit(fData[0], 5);
    }

    public void setDelay(boolean delay) {
        boolean oldDelay = isDelay();
        fData[0] = Raw.setBit(fData[0], 5, delay);
        propertyChangeSupport.firePropertyChange(PROP_DELAY, oldDelay, delay);
    }

    public boolean isSpecial() {
        return Raw.getBit(fData[0], 6);
    }

    public void setSpecial(boolean special) {
        boolean oldSpecial = isSpecial();
        fData[0] = Raw.setBit(fData[0], 6, special);
        propertyChangeSupport.firePropertyChange(PROP_SPECIAL, oldSpecial, special);
    }

    @Override
    public MB1SpecialCommand getSpecialCommand() {
        MB1SpecialCommand[] values = MB1SpecialCommand.values();
        // Byte 1 is used as an ordinal; Java bytes are signed, so stored values 128 to 255 read as
        // negative and give null, as does any index past the last constant.
        if (fData[1] < 0 || fData[1] >= values.length) {
            return null;
        }
        return values[fData[1]];
    }

    @Override
    public void setSpecialCommand(MB1SpecialCommand specialCommand) {
        MB1SpecialCommand oldSpecialCommand = getSpecialCommand();
        // A null command throws NullPointerException here, before byte 1 changes.
        fData[1] = (byte) (specialCommand.ordinal() & 0xff);
        propertyChangeSupport.firePropertyChange(PROP_SPECIALCOMMAND, oldSpecialCommand, specialCommand);
    }

    @Override
    public byte getSpecialSubCommand() {
        return fData[2];
    }

    @Override
    public void setSpecialSubCommand(byte specialSubCommand) {
        byte oldSpecialSubCommand = getSpecialSubCommand();
        fData[2] = specialSubCommand;
        propertyChangeSupport.firePropertyChange(PROP_SPECIALSUBCOMMAND, oldSpecialSubCommand, specialSubCommand);
    }

    // Bytes and Bits for Active Day
    public byte getActiveDays() {
        // Byte 1 is shared by active days, room, special command and the macro-local, delay-pause
        // and delay-timeout bits; each getter just reinterprets the same byte.
        return fData[1];
    }

    public void setActiveDays(byte activeDays) {
        byte oldActiveDays = getActiveDays();
        fData[1] = activeDays;
        propertyChangeSupport.firePropertyChange(PROP_ACTIVEDAYS, oldActiveDays, activeDays);
    }

    // Bits and Bytes for Command
    @Override
    public int getRoom() {
        // Masking turns the signed byte into 0 to 255, so a stored 0xC8 reads as 200 rather than
        // -56.
        return fData[1] & 0xff;
    }

    @Override
    public void setRoom(int room) {
        int oldRoom = getRoom();
        fData[1] = (byte) (room & 0xff);
        propertyChangeSupport.firePropertyChange(PROP_ROOM, oldRoom, room);
    }

    @Override
    public int getChannel() {
        // Channel and instruction both come from byte 2 through getIntStartingAt, differing only
        // in the second argument, 4 here and 0 for the instruction.
        return getIntStartingAt(2, 4, 4);
    }

    @Override
    public void setChannel(int channel) {
        int oldChannel = getChannel();
        setIntStartingAt(2, 4, channel, 4);
        propertyChangeSupport.firePropertyChange(PROP_CHANNEL, oldChannel, channel);
    }

    public int getInstruction() {
        return getIntStartingAt(2, 0, 4);
    }

    public void setInstruction(int instruction) {
        int oldInstruction = getInstruction();
        setIntStartingAt(2, 0, instruction, 4);
        propertyChangeSupport.firePropertyChange(PROP_INSTRUCTION, oldInstruction, instruction);
    }

    @Override
    public Integer getCommandInt() {
        // Returns null for goto, delay and comment steps; otherwise it reads the same field as
        // getInstruction.
        if (!isCommand()) return null;
        return getIntStartingAt(2, 0, 4);
    }

    public void setCommandData(byte commandData) {
        Integer oldCommandData = getCommandInt();
        // The byte is masked to 0 to 255 first; on a non-command step the old value is null, so
        // the event always fires.
        Integer nextValue = (commandData & 0xff);
        setIntStartingAt(2, 0, nextValue, 4);
        propertyChangeSupport.firePropertyChange(PROP_COMMANDDATA, oldCommandData, nextValue);
    }

    // Bits and Bytes for Macro Command
    public boolean isMacroLocal() {
        // Same bit as isDelayPause below: bit 0 of byte 1 means macro-local on a goto step and
        // pause on a delay step.
        return Raw.getBit(fData[1], 0);
    }

    public void setMacroLocal(boolean macroLocal) {
        boolean oldMacroLocal = isMacroLocal();
        fData[1] = Raw.setBit(fData[1], 0, macroLocal);
        propertyChangeSupport.firePropertyChange(PROP_MACROLOCAL, oldMacroLocal, macroLocal);
    }

    public int getMacroGotoAddress() {
        // The goto target is byte 2 read unsigned, giving 0 to 255.
        return (fData[2] & 0xff);
    }

    public void setMacroGotoAddress(int macroGotoAddress) {
        int oldMacroGotoAddress = getMacroGotoAddress();
        fData[2] = (byte) (macroGotoAddress & 0xff);
        propertyChangeSupport.firePropertyChange(PROP_MACROGOTOADDRESS, oldMacroGotoAddress, macroGotoAddress);
    }

    // Bits and Bytes for Delay
    public boolean isDelayTimeout() {
        return Raw.getBit(fData[1], 1);
    }

    public void setDelayTimeout(boolean delayTimeout) {
        boolean oldDelayTimeout = isDelayTimeout();
        fData[1] = Raw.setBit(fData[1], 1, delayTimeout);
        propertyChangeSupport.firePropertyChange(PROP_DELAYTIMEOUT, oldDelayTimeout, delayTimeout);
    }

    public boolean isDelayPause() {
        return Raw.getBit(fData[1], 0);
    }

    public void setDelayPause(boolean delayPause) {
        boolean oldDelayPause = isDelayPause();
        fData[1] = Raw.setBit(fData[1], 0, delayPause);
        propertyChangeSupport.firePropertyChange(PROP_DELAYPAUSE, oldDelayPause, delayPause);
    }

    public int getDelaySeconds() {
        // Seconds are little-endian across bytes 2 and 3: bytes 0x2C and 0x01 give 0x012C, which
        // is 300.
        return ((fData[3] & 0xff) << 8) +
                (fData[2] & 0xff);
    }

    public void setDelaySeconds(int delaySeconds) {
        int oldDelaySeconds = getDelaySeconds();
        // Only the low 16 bits are stored, so 70000 (0x11170) writes 0x1170, which reads back as
        // 4464.
        fData[2] = (byte) (delaySeconds & 0xff);
        fData[3] = (byte) ((delaySeconds >> 8) & 0xff);
        propertyChangeSupport.firePropertyChange(PROP_DELAYSECONDS, oldDelaySeconds, delaySeconds);
    }

    @Override
    public int getRawSeconds() {
        // This structure stores no raw seconds; -1 is returned, and the matching setter ignores
        // its input.
        return -1;
    }

    @Override
    public void setRawSeconds(int rawSeconds) {

    }

    @Override
    public boolean isTimeout() {
        // Timeout mirrors the delay flag in bit 5 of byte 0; setTimeout below changes nothing.
        return isDelay();
    }

    @Override
    public void setTimeout(boolean timeout) {

    }

    @Override
    public boolean isLocal() {
        // No local flag exists in this view, so this always returns false and setLocal ignores
        // input.
        return false;
    }

    @Override
    public void setLocal(boolean local) {

    }

    @Override
    public boolean isCommand() {
        // End, special, active and deleted bits do not matter here; only goto, delay and comment
        // exclude a command.
        return !isGoto() && !isDelay() && !isComment();
    }

    @Override
    public void forceCommand() {
        // Clears the three bits that exclude a command, each firing its own change event, and
        // leaves every other bit and byte as it was.
        setGoto(false);
        setDelay(false);
        setComment(false);
    }

}
