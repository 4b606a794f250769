/*
 * Models an eight-byte mapping record whose fields are packed into the bits of the byte array
 * fData. Fields are read and written through the Raw bit helpers and through getIntStartingAt and
 * setIntStartingAt. Bytes 0 to 5 hold the flags, the mapped room, instruction and channel, and the
 * timing: minutes, hours, the day, night and time flags, and a days bitmap. Bytes 6 and 7 describe
 * the action and are exposed through several overlapping views, so a caller must pick the view
 * that matches the record. Most setters fire a PropertyChangeSupport event after writing, and
 * getQuickText combines the getters with commandToCommandIndex and getCommandVals into a one-line
 * summary.
 */
package com.dradelio.raapi.structures;

import com.dradelio.util.Raw;

/**
 * Eight byte mapping record with bit-packed fields.
 */
@StructureAnnotation(dataLength = 8)
public class MB1Mapping extends RaStructureImpl implements MappingInterface, MultiDataInterface, MB1Special {

    //Properties
    public static final String PROP_ACTIVE = "PROP_ACTIVE";
    /**
     * These strings are the property names carried by change events, so listeners must match them
     * exactly.
     */
    public static final String PROP_DELETED = "PROP_DELETED";
    public static final String PROP_COMMAND = "PROP_COMMAND";
    public static final String PROP_ELSE_ENA = "PROP_ELSE_ENA";
    public static final String PROP_SPECIAL = "PROP_SPECIAL";
    public static final String PROP_AUX = "PROP_AUX";
    public static final String PROP_MINUTES = "PROP_MINUTES";
    public static final String PROP_OFFSETENABLED = "PROP_OFFSETENABLED";
    public static final String PROP_NEGOFFSET = "PROP_NEGOFFSET";
    public static final String PROP_HOUR = "PROP_HOUR";
    public static final String PROP_DAYS = "PROP_DAYS";
    public static final String PROP_ROOM = "PROP_ROOM";
    public static final String PROP_INSTRUCTION = "PROP_INSTRUCTION";
    public static final String PROP_CHANNEL = "PROP_CHANNEL";
    public static final String PROP_DATA1 = "PROP_DATA1";
    public static final String PROP_DATA2 = "PROP_DATA2";
    public static final String PROP_SPECIALNUMBER = "PROP_SPECIALNUMBER";
    public static final String PROP_TIME = "PROP_TIME";
    public static final String PROP_LATER = "PROP_LATER";
    public static final String PROP_DAY = "PROP_DAY";
    public static final String PROP_NIGHT = "PROP_NIGHT";
    public static final String PROP_MAP_ROOM = "PROP_MAP_ROOM";
    public static final String PROP_MAP_INSTRUCTION = "PROP_MAP_INSTRUCTION";
    public static final String PROP_MAP_CHANNEL = "PROP_MAP_CHANNEL";
    public static final String PROP_NORMALMACRO = "PROP_NORMALMACRO";
    public static final String PROP_NOMRALMACROSTATE = "PROP_NOMRALMACROSTATE";
    public static final String PROP_ELSEMACRO = "PROP_ELSEMACRO";
    public static final String PROP_ELSEMACROSTATE = "PROP_ELSEMACROSTATE";
    public static final String PROP_RISINGAUX = "PROP_RISINGAUX";
    public static final String PROP_FALLINGAUX = "PROP_FALLINGAUX";
    public static final String PROP_SPECIALCOMMAND = "PROP_SPECIALCOMMAND";
    public static final String PROP_SPECIALSUBCOMMAND = "PROP_SPECIALSUBCOMMAND";

    /**
     * Byte 0 holds six single-bit flags at bits 0 to 5, as passed to Raw.getBit: active, deleted,
     * command, else enable, special and aux.
     */
    @Override
    public boolean isActive() {
        return Raw.getBit(fData[0], 0);
    }

    @Override
    public void setActive(boolean active) {
        // Each setter reads the old value, rewrites only its own bits in fData, then fires the
        // event. PropertyChangeSupport skips the event when old and new are equal, so repeating a
        // set fires nothing.
        boolean oldActive = isActive();
        fData[0] = Raw.setBit(fData[0], 0, active);
        propertyChangeSupport.firePropertyChange( PROP_ACTIVE, oldActive, active);
    }

    @Override
    public boolean isDeleted() {
        return Raw.getBit(fData[0], 1);
    }

    @Override
    public void setDeleted(boolean deleted) {
        boolean oldDeleted = isDeleted();
        fData[0] = Raw.setBit(fData[0], 1, deleted);
        propertyChangeSupport.firePropertyChange( PROP_DELETED, oldDeleted, deleted);
    }

    public boolean isCommand() {
        return Raw.getBit(fData[0], 2);
    }

    public void setCommand(boolean command) {
        boolean oldCommand = isCommand();
        fData[0] = Raw.setBit(fData[0], 2, command);
        propertyChangeSupport.firePropertyChange(PROP_COMMAND, oldCommand, command);
    }

    public boolean isElseEna() {
        return Raw.getBit(fData[0], 3);
    }

    public void setElseEna(boolean elseEna) {
        boolean oldElseEna = isElseEna();
        fData[0] = Raw.setBit(fData[0], 3, elseEna);
        propertyChangeSupport.firePropertyChange(PROP_ELSE_ENA, oldElseEna, elseEna);
    }

    @Override
    public boolean isSpecial() {
        return Raw.getBit(fData[0], 4);
    }

    @Override
    public void setSpecial(boolean special) {
        boolean oldSpecial = isSpecial();
        fData[0] = Raw.setBit(fData[0], 4, special);
        propertyChangeSupport.firePropertyChange(PROP_SPECIAL, oldSpecial, special);
    }

    public boolean isAux() {
        return Raw.getBit(fData[0], 5);
    }

    public void setAux(boolean aux) {
        boolean oldAux = isAux();
        fData[0] = Raw.setBit(fData[0], 5, aux);
        propertyChangeSupport.firePropertyChange(PROP_AUX, oldAux, aux);
    }

    /**
     * The hour field spans 5 bits from offset 0 of byte 4, clear of bits 6 and 7, which isNight
     * and isDay use in the same byte.
     */
    @Override
    public int getHours() {
        return getIntStartingAt(4, 0, 5);
    }

    @Override
    public void setHours(int hour) {
        int oldHour = getHours();
        setIntStartingAt(4, 0, hour, 5);
        propertyChangeSupport.firePropertyChange(PROP_HOUR, oldHour, hour);
    }

    /**
     * The whole of byte 5 is a bitmap. getQuickText turns bits 1 to 6 into the letters M, T, W, T,
     * F, S and bit 0 into a final S.
     */
    @Override
    public byte getDays() {
        return fData[5];
    }

    @Override
    public void setDays(byte days) {
        byte oldDays = getDays();
        fData[5] = days;
        propertyChangeSupport.firePropertyChange(PROP_DAYS, oldDays, days);
    }

    /**
     * This is the left side of getQuickText's arrow. The room is all of byte 1, and byte 2 splits
     * into the instruction at bit offset 0 and the channel at bit offset 4, four bits each.
     */
    @Override
    public int getMapRoom() {
        return getIntStartingAt(1, 0, 8);
    }

    @Override
    public void setMapRoom(int room) {
        int oldRoom = getMapRoom();
        setIntStartingAt(1, 0, room, 8);
        propertyChangeSupport.firePropertyChange(PROP_ROOM, oldRoom, room);
    }

    public int getMapInstruction() {
        return getIntStartingAt(2, 0, 4);
    }

    public void setMapInstruction(int instruction) {
        int oldInstruction = getMapInstruction();
        setIntStartingAt(2, 0, instruction, 4);
        propertyChangeSupport.firePropertyChange(PROP_INSTRUCTION, oldInstruction, instruction);
    }

    @Override
    public int getMapChannel() {
        return getIntStartingAt(2, 4, 4);
    }

    @Override
    public void setMapChannel(int channel) {
        int oldChannel = getMapChannel();
        setIntStartingAt(2, 4, channel, 4);
        propertyChangeSupport.firePropertyChange(PROP_CHANNEL, oldChannel, channel);
    }

    public byte getData1() {
        return fData[6];
    }

    public void setData1(byte data1) {
        byte oldData1 = getData1();
        fData[6] = data1;
        propertyChangeSupport.firePropertyChange(PROP_DATA1, oldData1, data1);
    }

    public byte getData2() {
        return fData[7];
    }

    public void setData2(byte data2) {
        byte oldData2 = getData2();
        fData[7] = data2;
        propertyChangeSupport.firePropertyChange(PROP_DATA2, oldData2, data2);
    }

    /**
     * Minutes take the low 6 bits of byte 3. Bits 6 and 7 of the same byte are the later (negative
     * offset) flag and the time flag.
     */
    @Override
    public int getMinutes() {
        return getIntStartingAt(3, 0, 6);
    }

    @Override
    public void setMinutes(int minutes) {
        int oldMinutes = this.getMinutes();
        setIntStartingAt(3, 0, minutes, 6);
        propertyChangeSupport.firePropertyChange(PROP_MINUTES, oldMinutes, minutes);
    }

    /**
     * Returns the index of the byte holding the active flag, which is byte 0, not the flag's
     * value.
     */
    @Override
    public int getActiveByte() {
        return 0;
    }

    @Override
    public boolean isTime() {
        return Raw.getBit(fData[3], 7);
    }

    @Override
    public void setTime(boolean time) {
        boolean oldTime = isTime();
        fData[3] = Raw.setBit(fData[3], 7, time);
        propertyChangeSupport.firePropertyChange(PROP_TIME, oldTime, time);
    }

    public boolean isLater() {
        return Raw.getBit(fData[3], 6);
    }

    public void setLater(boolean later) {
        boolean oldLater = isLater();
        fData[3] = Raw.setBit(fData[3], 6, later);
        propertyChangeSupport.firePropertyChange(PROP_LATER, oldLater, later);
    }

    @Override
    public boolean isDay() {
        return Raw.getBit(fData[4], 7);
    }

    @Override
    public void setDay(boolean day) {
        boolean oldDay = isDay();
        fData[4] = Raw.setBit(fData[4], 7, day);
        propertyChangeSupport.firePropertyChange(PROP_DAY, oldDay, day);
    }

    @Override
    public boolean isNight() {
        return Raw.getBit(fData[4], 6);
    }

    @Override
    public void setNight(boolean night) {
        boolean oldNight = isNight();
        fData[4] = Raw.setBit(fData[4], 6, night);
        propertyChangeSupport.firePropertyChange(PROP_NIGHT, oldNight, night);
    }

    /**
     * Bytes 6 and 7 are shared by overlapping views. These are the normal or else macro number (6
     * bits) with a 2-bit state, the action room and sub command (whole bytes), the action
     * instruction and channel (nibbles of byte 7), the special command and its sub command, and
     * the aux edge bits. Writing through one view changes what the others read.
     */
    public int getNormalMacro() {
        return getIntStartingAt(6, 0, 6);
    }

    public void setNormalMacro(int normalMacro) {
        int oldNormalMacro = getNormalMacro();
        setIntStartingAt(6, 0, normalMacro, 6);
        propertyChangeSupport.firePropertyChange(PROP_NORMALMACRO, oldNormalMacro, normalMacro);
    }

    /**
     * Decodes bits 6 and 7 of byte 6: both set gives CONT, only bit 6 gives START, only bit 7
     * gives PAUSE, and neither gives STOP.
     */
    public MB1MacroState getNormalMacroState() {
        boolean b6 = Raw.getBit(fData[6], 6);
        boolean b7 = Raw.getBit(fData[6], 7);
        if (b7 && b6) {
            return MB1MacroState.CONT;
        } else if (!b7 && b6) {
            return MB1MacroState.START;
        } else if (b7 && !b6) {
            return MB1MacroState.PAUSE;
        }
        return MB1MacroState.STOP;
    }

    public void setNormalMacroState(MB1MacroState normalMacroState) {
        MB1MacroState oldNormalMacroState = getNormalMacroState();
        // The two writes invert getNormalMacroState; for example, PAUSE clears bit 6 and sets bit
        // 7. A null state throws NullPointerException at equals before any bit changes.
        fData[6] = Raw.setBit(fData[6], 6, normalMacroState.equals(MB1MacroState.START) || normalMacroState.equals(MB1MacroState.CONT));
        fData[6] = Raw.setBit(fData[6], 7, normalMacroState.equals(MB1MacroState.PAUSE) || normalMacroState.equals(MB1MacroState.CONT));
        propertyChangeSupport.firePropertyChange(PROP_NOMRALMACROSTATE, oldNormalMacroState, normalMacroState);
    }

    public int getElseMacro() {
        return getIntStartingAt(7, 0, 6);
    }

    public void setElseMacro(int elseMacro) {
        int oldElseMacro = getElseMacro();
        setIntStartingAt(7, 0, elseMacro, 6);
        propertyChangeSupport.firePropertyChange(PROP_ELSEMACRO, oldElseMacro, elseMacro);
    }

    /**
     * Uses the same two-bit encoding as getNormalMacroState, applied to byte 7.
     */
    public MB1MacroState getElseMacroState() {
        boolean b6 = Raw.getBit(fData[7], 6);
        boolean b7 = Raw.getBit(fData[7], 7);
        if (b7 && b6) {
            return MB1MacroState.CONT;
        } else if (!b7 && b6) {
            return MB1MacroState.START;
        } else if (b7 && !b6) {
            return MB1MacroState.PAUSE;
        }
        return MB1MacroState.STOP;
    }

    public void setElseMacroState(MB1MacroState elseMacroState) {
        MB1MacroState oldElseMacroState = getElseMacroState();
        fData[7] = Raw.setBit(fData[7], 6, elseMacroState.equals(MB1MacroState.START) || elseMacroState.equals(MB1MacroState.CONT));
        fData[7] = Raw.setBit(fData[7], 7, elseMacroState.equals(MB1MacroState.PAUSE) || elseMacroState.equals(MB1MacroState.CONT));
        propertyChangeSupport.firePropertyChange(PROP_ELSEMACROSTATE, oldElseMacroState, elseMacroState);
    }

    /**
     * Covers the whole of byte 6, so the value includes the normal macro number, its state bits
     * and the rising aux bit.
     */
    @Override
    public int getActionRoom() {
        return getIntStartingAt(6, 0, 8);
    }

    @Override
    public void setActionRoom(int room) {
        int oldRoom = getActionRoom();
        setIntStartingAt(6, 0, room, 8);
        propertyChangeSupport.firePropertyChange(PROP_MAP_ROOM, oldRoom, room);
    }

    /**
     * Aliases for the map instruction nibble of byte 2, which getQuickText uses to look up the
     * command name.
     */
    @Override
    public void setMapCommand(int command) {
        setMapInstruction(command);
    }

    @Override
    public int getMapCommand() {
        return getMapInstruction();
    }

    /**
     * Writes the whole of byte 7, replacing the else macro, instruction, action channel and
     * falling aux bits in one step.
     */
    @Override
    public void setSubCommand(int subCommand) {
        setIntStartingAt(7, 0, subCommand, 8);
    }

    @Override
    public int getSubCommand() {
        return getIntStartingAt(7, 0, 8);
    }

    /**
     * The negative offset is stored in the later flag, bit 6 of byte 3.
     */
    @Override
    public boolean isNegOffset() {
        return isLater();
    }

    @Override
    public void setMacro(boolean val) {
        // Clearing both command and special is exactly the condition isMacro tests, and each call
        // may fire its own change event.
        if (val) {
            this.setCommand(false);
            this.setSpecial(false);
        } else {
            throw new UnsupportedOperationException("Not supported yet.");
        }
    }

    @Override
    public void setNegOffset(boolean val) {
        setLater(val);
    }

    @Override
    public boolean isMacro() {
        return !this.isCommand() && !this.isSpecial();
    }

    /**
     * The action instruction is the nibble at bit offset 0 of byte 7 and the action channel is the
     * nibble at offset 4, mirroring the map fields in byte 2.
     */
    public int getInstruction() {
        return getIntStartingAt(7, 0, 4);
    }

    public void setInstruction(int instruction) {
        int oldInstruction = getInstruction();
        setIntStartingAt(7, 0, instruction, 4);
        propertyChangeSupport.firePropertyChange(PROP_MAP_INSTRUCTION, oldInstruction, instruction);
    }

    @Override
    public int getActionChannel() {
        return getIntStartingAt(7, 4, 4);
    }

    @Override
    public void setActionChannel(int channel) {
        int oldChannel = getActionChannel();
        setIntStartingAt(7, 4, channel, 4);
        propertyChangeSupport.firePropertyChange(PROP_MAP_CHANNEL, oldChannel, channel);
    }

    @Override
    public MB1SpecialCommand getSpecialCommand() {
        MB1SpecialCommand[] values = MB1SpecialCommand.values();
        // Byte 6 is signed, so a value with its top bit set is negative and yields null, as does
        // any code of 8 or more. For example, 3 maps to DISABLE_ALL_TIMED_EVENTS.
        if (fData[6] < 0 || fData[6] >= values.length) {
            return null;
        }
        return values[fData[6]];
    }

    @Override
    public void setSpecialCommand(MB1SpecialCommand specialCommand) {
        MB1SpecialCommand oldSpecialCommand = getSpecialCommand();
        // Stores the ordinal, so the declaration order of MB1SpecialCommand defines the byte
        // value. A null argument throws NullPointerException after the old value has been read.
        fData[6] = (byte) (specialCommand.ordinal() & 0xff);
        propertyChangeSupport.firePropertyChange(PROP_SPECIALCOMMAND, oldSpecialCommand, specialCommand);
    }

    @Override
    public byte getSpecialSubCommand() {
        return fData[7];
    }

    @Override
    public void setSpecialSubCommand(byte specialSubCommand) {
        byte oldSpecialSubCommand = getSpecialSubCommand();
        fData[7] = specialSubCommand;
        propertyChangeSupport.firePropertyChange(PROP_SPECIALSUBCOMMAND, oldSpecialSubCommand, specialSubCommand);
    }

    /**
     * Rising aux is bit 7 of byte 6 and falling aux is bit 7 of byte 7, the same bits the macro
     * state encodings use.
     */
    public boolean isRisingAux() {
        return Raw.getBit(fData[6], 7);
    }

    public void setRisingAux(boolean risingAux) {
        boolean oldRisingAux = isRisingAux();
        fData[6] = Raw.setBit(fData[6], 7, risingAux);
        propertyChangeSupport.firePropertyChange(PROP_RISINGAUX, oldRisingAux, risingAux);
    }

    public boolean isFallingAux() {
        return Raw.getBit(fData[7], 7);
    }

    public void setFallingAux(boolean fallingAux) {
        boolean oldFallingAux = isFallingAux();
        fData[7] = Raw.setBit(fData[7], 7, fallingAux);
        propertyChangeSupport.firePropertyChange(PROP_FALLINGAUX, oldFallingAux, fallingAux);
    }

    @Override
    public String getQuickText() {
        // Flags are tested in the order day, night, time, and the days bitmap is read only when
        // none of them is set.
        MappingInterface bmi = this;
        String extra;
        if (bmi.isDay()) {
            extra = "Day";
        } else if (bmi.isNight()) {
            extra = "Night";
        } else if (bmi.isTime()) {
            // Negative offsets print without zero padding: hours 1 and minutes 5 give -1:5, while
            // a positive offset gives 01:05.
            if (bmi.isNegOffset()) {
                extra = "-" + bmi.getHours() + ":" + bmi.getMinutes();
            } else {
                extra = String.format("%02d:%02d", bmi.getHours(), bmi.getMinutes());
            }
        } else {
            //got to deal with the days.
            byte days = bmi.getDays();
            StringBuilder sb = new StringBuilder();
            //add each day in turn.
            if (days == 0) {
                // Zero means no day is selected. When the low seven bits are all set the text
                // stays empty, whatever bit 7 holds.
                sb.append(" NO DAYS!");
            } else if ((days & 0x7f) == 0x7f) {
                //all days
                //ignore this
            } else {
                // Letters follow bits 1 to 6 in order, with bit 0 last; if only bits 0 and 1 are
                // set, the text is MS.
                if (Raw.getBit(days, 1)) {
                    sb.append('M');
                }
                if (Raw.getBit(days, 2)) {
                    sb.append('T');
                }
                if (Raw.getBit(days, 3)) {
                    sb.append('W');
                }
                if (Raw.getBit(days, 4)) {
                    sb.append('T');
                }
                if (Raw.getBit(days, 5)) {
                    sb.append('F');
                }
                if (Raw.getBit(days, 6)) {
                    sb.append('S');
                }
                if (Raw.getBit(days, 0)) {
                    sb.append('S');
                }
            }

            //end day control
            extra = sb.toString();
        }

        // A negative index prints as the number itself, and map channel 0 prints as All. For
        // example, map room 3, channel 0, the day flag, action room 5, action channel 2 and
        // command 1 give r: 3 c:All Day -> r:5 c:2 Fade Up.
        int val = commandToCommandIndex(bmi.getMapCommand(), bmi.getSubCommand());
        return String.format("r: %d c:%s %s -> r:%d c:%d %s",
                bmi.getMapRoom(),
                bmi.getMapChannel() == 0 ? "All" : bmi.getMapChannel(),
                extra,
                this.getActionRoom(),
                this.getActionChannel(),
                val >= 0 ? getCommandVals()[val] : String.valueOf(val));
    }

    @Override
    public String[] getCommandVals() {
        // Builds a new array on each call; its positions are the indexes that
        // commandToCommandIndex returns.
        return new String[]{"Off", "Fade Up", "Fade Down", "Scene 1", "Scene 2", "Scene 3", "Scene 4", "Stop"};
    }

    @Override
    public Integer commandToCommandIndex(int command, int subCommand) {
        // Commands 0 to 6 index the names directly, so 3 is Scene 1.
        if (command < 7 && command >= 0) {
            return command;
        }
        switch (command) {
            case 15: //stop
                return 7;
            // Scene sub commands 1 to 4 become indexes 3 to 6, so 2 gives 4, Scene 2. Sub command
            // 0 acts as Off, and anything above 4 gives -1.
            case 49: //scene
                if (subCommand == 0) {
                    return 0; //Exact same as off command
                } else if (subCommand > 4) {
                    return -1; //Not a valid scene number.
                } else {
                    return subCommand + 2;
                }

            case 50: //fade
                // Only the lowest bit of the sub command counts: odd means Fade Down and even
                // means Fade Up, so 3 gives 2.
                if ((subCommand & 0x01) == 1) {
                    return 2; //fade down
                } else {
                    return 1; //fade up
                }

        }
        // Negative commands, and values from 7 up other than 15, 49 and 50, end up here.
        return -1; //indicate that we've not found a match.
    }
}
