/*
 * Holds one mapping as a 20-byte array. The first part is the trigger: room, channel, command,
 * subcommand and a day, night, time or weekday condition. The action starts at byte 9 and is read
 * through the ActionStructure accessors. Flag setters change single bits and fire property change
 * events through the inherited support object, while the room, channel, command and time setters
 * write bytes without events. getQuickTextWithMapRoom builds a one-line summary from the condition
 * flags, the trigger location, a command name found through commandToCommandIndex and
 * getCommandVals, and the action target and payload.
 */
package com.dradelio.raapi.structures;

import com.dradelio.raapi.CanFriendlyNamer;
import com.dradelio.raapi.Room;
import com.dradelio.util.Raw;

/**
 * This represents a map in Bridge
 */
@StructureAnnotation(dataLength = 20)
public class BridgeMap extends ActionStructure implements MappingInterface, MultiDataInterface {

    /**
     * These strings are the event names passed to firePropertyChange, so listeners that match on
     * them depend on their exact text.
     */
    public static final String PROP_Active_PROPERTY = "ActiveProperty";
    public static final String PROP_Deleted_PROPERTY = "DeletedProperty";
    public static final String PROP_Special_PROPERTY = "SpecialProperty";


    /**
     * Byte 0 carries the flags: bit 0 active, 1 deleted, 4 day, 5 night, 6 macro and 7 special,
     * while bits 2 and 3 belong to the trigger room.
     */
    @Override
    public void setActive(boolean val) {
        boolean oldVal = isActive();
        setBit(0, 0, val);
        propertyChangeSupport.firePropertyChange(PROP_Active_PROPERTY, oldVal, val);
    }

    @Override
    public boolean isActive() {
        return getBit(0, 0);
    }

    @Override
    public boolean isDeleted() {
        return getBit(0, 1);
    }

    @Override
    public void setDeleted(boolean val) {
        boolean oldVal = isDeleted();
        setBit(0, 1, val);
        propertyChangeSupport.firePropertyChange(PROP_Deleted_PROPERTY, oldVal, val);
    }

    @Override
    public void setDay(boolean val){
        boolean oldVal = isDay();
        setBit(0, 4, val);
        propertyChangeSupport.firePropertyChange("DayProperty", oldVal, val);
    }
    
    @Override
    public boolean isDay(){
        return getBit(0,4);
    }
    
    @Override
    public void setNight(boolean val){
        boolean oldVal = isNight();
        setBit(0, 5, val);
        propertyChangeSupport.firePropertyChange("NightProperty", oldVal, val);
    }

    @Override
    public boolean isNight(){
        return getBit(0, 5);
    }
    /**
     * The time flag sits at bit 6 of byte 5, between the six minute bits and the negative offset
     * bit, not in byte 0 with the other condition flags.
     */
    @Override
    public void setTime(boolean val){
        boolean oldVal = isTime();
        setBit(5, 6, val);
        propertyChangeSupport.firePropertyChange("TimeProperty", oldVal, val);
    }
    
    @Override
    public boolean isTime(){
        return getBit(5, 6);
    }
    @Override
    public void setMacro(boolean val){
        boolean oldVal = isMacro();
        setBit(0, 6, val);
        propertyChangeSupport.firePropertyChange("MacroProperty", oldVal, val);
    }

    @Override
    public boolean isMacro(){
        return getBit(0, 6);
    }
    @Override
    public void setSpecial(boolean val){
        boolean oldVal = isSpecial();
        setBit(0, 7, val);
        propertyChangeSupport.firePropertyChange(PROP_Special_PROPERTY, oldVal, val);
    }

    @Override
    public boolean isSpecial(){
        return getBit(0, 7);
    }
    
    /**
     * The trigger room has ten bits: byte 1 gives the low eight, and bits 2-3 of byte 0, shifted
     * left by 6, give bits 8-9. For example, byte 0 = 0x04 and byte 1 = 0x2C give 44 + 256 = 300,
     * and the largest value, 1023, is shown as no room.
     */
    @Override
    public int getMapRoom() {
        return (fData[1] & 0xFF) + ((fData[0] & 0x0C) << 6);
    }

    @Override
    public void setMapRoom(int room) {
        fData[1] = (byte) (room & 0xFF);
        // Clearing bits 2-3 first keeps the other flags of byte 0 and makes the next addition act
        // as a bitwise OR.
        fData[0] = (byte) (fData[0] & 0xF3);
        // For room 300, 300 >> 6 is 4 and 4 & 0x0C is 4, so only bit 2 is set; bits above the
        // tenth are dropped.
        fData[0] += ((room >> 6) & 0x0C);
    }

    @Override
    public int getMapChannel() {
        return ((fData[2] & 0xFF));
    }

    /**
     * Like the other trigger field setters, this fires no property change event, so listeners hear
     * only of flag changes.
     */
    @Override
    public void setMapChannel(int channel) {
        fData[2] = (byte) (channel & 0xFF);
    }

    @Override
    public int getMapCommand() {
        return ((fData[3] & 0xFF));
    }

    @Override
    public void setMapCommand(int command) {
        fData[3] = (byte) (command & 0xFF);
    }

    @Override
    public int getSubCommand() {
        return ((fData[4] & 0xFF));
    }

    @Override
    public void setSubCommand(int subCommand) {
        fData[4] = (byte) (subCommand & 0xFF);
    }

    /**
     * Minutes take bits 0-5 of byte 5, range 0-63, while bits 6 and 7 hold the time and negative
     * offset flags.
     */
    @Override
    public int getMinutes() {
        // unsigned (Value is always positive)
        return (fData[5] & 0x3F);
    }

    @Override
    public void setMinutes(int mins) {
        // unsigned 6 bit
        setIntStartingAt(5, 0, mins, 6);
    }

    @Override
    public void setNegOffset(boolean val) {
        fData[5] = Raw.setBit(fData[5], 7, val);
    }

    @Override
    public boolean isNegOffset() {
        return Raw.getBit(fData[5], 7);
    }

    /**
     * The remote flag is bit 6 of byte 9, which is also the first action byte returned by
     * getActionStart.
     */
    public void setRemote(boolean val){
        setBit(9, 6, val);
    }
    
    public boolean isRemote(){
        return getBit(9, 6);
    }    
    
    /**
     * Hours take bits 0-4 of byte 6, range 0-31, and bit 5 of the same byte is the wild flag.
     */
    @Override
    public int getHours() {
        // unsigned
        return (fData[6] & 0x1F);
    }

    @Override
    public void setHours(int hours) {
        // unsigned 5 bit
        setIntStartingAt(6, 0, hours, 5);
    }

    public boolean isWild() {
        return Raw.getBit(fData[6], 5);
    }

    public void setWild(boolean val) {
        boolean oldVal = isWild();
        fData[6] = Raw.setBit(fData[6], 5, val);
        propertyChangeSupport.firePropertyChange("WildProperty", oldVal, val);
    }

    /**
     * Returned as a signed byte; the quick text reads bits 1-6 as M T W T F S and bit 0 as a final
     * S.
     */
    @Override
    public byte getDays() {
        return (fData[7]);
    }

    @Override
    public void setDays(byte days) {
        fData[7] = days;
    }

    /**
     * Get the index where the action starts
     *
     * @return the index of the first action byte
     */
    @Override
    public int getActionStart() {
        // Bytes 0-8 hold the trigger fields, so the inherited action room, channel and payload
        // readers start at byte 9.
        return 9;
    }

    /**
     * @return the index of the byte that contains the active and deleted bits
     */
    @Override
    public int getActiveByte() {
        return 0;
    }

    /**
     * Get the trigger and target rooms and channels
     *
     * @return short description of the map
     */
    @Override
    public String toString() {
        return String.format("r: %d ch:%d -> r: %d ch: %d", getMapRoom(), getMapChannel(),
                getActionRoom(), getActionChannel());
    }

    @Override
    public String getQuickText() {
        // Passes no room context on either side and asks for plain text rather than HTML.
        return getQuickTextWithMapRoom(null, null);
    }

    /**
     * Append the quick text with the supplied room and channel names. This is
     * used for buttons and mouse tool tips
     *
     * @param sb
     * @param currentRoomOptional If not null, allow replacing with our common
     * rooms.
     * @param html if true, use hex colors and decorator tags
     *
     */
    @Override
    public void getQuickTextWithRoom(StringBuilder sb, Room currentRoomOptional, boolean html) {
        // The supplied room is given only as the action side's context; the trigger side gets
        // null.
        sb.append(getQuickTextWithMapRoom(null, currentRoomOptional, html));
    }
/**
 * 
 * @param srcRoomOptional Trigger room
 * @param destRoomOptional Target room
 * @return a quicktext string
 */
    public String getQuickTextWithMapRoom(Room srcRoomOptional, Room destRoomOptional) {
        return getQuickTextWithMapRoom(srcRoomOptional, destRoomOptional, false);
    }
    
    public String getQuickTextWithMapRoom(Room srcRoomOptional, Room destRoomOptional, boolean html) {
        MappingInterface bmi = this;
        String extra;
        // Conditions are tested in order: day, then night, then time, then the weekday mask. Only
        // the first one set is shown, even if several bits are on.
        if (bmi.isDay()) {
            extra = " Day";
        } else if (bmi.isNight()) {
            extra = " Night";
        } else if (bmi.isTime()) {
            // With hours 1 and minutes 5, this gives " -1:05" when the negative offset is set and
            // " 01:05" when it is not.
            if (bmi.isNegOffset()) {
                extra = " -" + bmi.getHours()
                        + String.format(":%02d", bmi.getMinutes());
            } else {
                extra = String.format(" %02d:%02d",
                        bmi.getHours(), bmi.getMinutes());
            }
        } else {
            byte days = bmi.getDays();
            StringBuilder sb = new StringBuilder();
            // Zero means no weekday is selected, shown as a warning.
            if (days == 0) {
                sb.append("NO DAYS!");
            // all days set shows nothing
            } else if ((days & 0x7F) != 0x7F) {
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
                // Bit 0 is checked after bit 6, so its S is printed last.
                if (Raw.getBit(days, 0)) {
                    sb.append('S');
                }
            }
            // The leading space separates the days from the trigger room text; with no letters,
            // extra is empty and adds nothing.
            if (sb.length() > 0) {
                // add leading space
                sb.insert(0, ' ');
                extra = sb.toString();
            }
            else {
                extra = "";
            }
        }
        StringBuilder mapRoomChannel = new StringBuilder();
        int mapRoom = getMapRoom();
        // 1023 is the all-ones ten-bit room from getMapRoom and is printed as NO ROOM instead of a
        // friendly name.
        if(mapRoom != 1023) {
            CanFriendlyNamer.getFriendlyRoomChannel(mapRoomChannel, mapRoom, getMapChannel(), srcRoomOptional, true, false, html);
        } else {
            if (html) {
                    mapRoomChannel.append("<font color=\"#f44242\">NO ROOM</font>");
            } else {
                    mapRoomChannel.append("NO ROOM!");
            }
        }
        StringBuilder actionMessage = new StringBuilder();
        int mapOutputRoom = getActionRoom();
        int start = getActionStart();
        // Same check for the action side, using the room read from the action bytes.
        if(mapOutputRoom == 1023) {
            //No room in the action data
            if (html) {
                    actionMessage.append("<font color=\"#f44242\">NO ROOM</font>");
            } else {
                    actionMessage.append("NO ROOM!");
            }
        } else {
            CanFriendlyNamer.getFriendlyRoomChannel(actionMessage, getActionRoom(), getActionChannel(), destRoomOptional, true, false, html);
        }
        // The payload text is appended whether or not the action room is valid.
        actionMessage.append(' ');
        CanFriendlyNamer.actionPayloadToString(actionMessage, fData, start, null);

        String[] commandVals = getCommandVals();       
        // The Integer is unboxed here; the shown commandToCommandIndex only returns -1 or 0-19,
        // never null.
        int val = commandToCommandIndex(bmi.getMapCommand(), bmi.getSubCommand());
        String text;
        // Since the index is at most 19, the upper test never reaches past the array. A -1 falls
        // through and is printed as "-1".
        if (val >= 0 && val <= commandVals.length) {
            text = commandVals[val];
        } else {
            text = String.valueOf(val);
        }

        // The layout is trigger location, condition text, command name, an arrow, then the target
        // location and payload.
        return (String.format("%s%s %s -> %s", mapRoomChannel, extra, text, actionMessage));
    }

    @Override
    public String[] getCommandVals() {
        // A new array is built on each call, and each entry's position is the index that
        // commandToCommandIndex returns.
        return new String[] { // 0
            "Off",
            // 1
            "Fade Up",
            // 2
            "Fade Down",
            // 3
            "Scene 1",
            // 4
            "Scene 2",
            // 5
            "Scene 3",
            // 6
            "Scene 4",
            // 7
            "Scene 5",
            // 8
            "Scene 6",
            // 9
            "Scene 7",
            // 10
            "Scene 8",
            // 11
            "Scene 9",
            // 12
            "Scene 10",
            // 13
            "Scene 11",
            // 14
            "Scene 12",
            // 15
            "Scene 13",
            // 16
            "Scene 14",
            // 17
            "Scene 15",
            // 18
            "Scene 16",
            // 19
            "Stop"
        };
    }

    @Override
    public Integer commandToCommandIndex(int command, int subCommand) {
        // Raw commands 0-6 are used as indexes directly: Off, Fade Up, Fade Down and Scene 1 to
        // Scene 4.
        if (command < 7 && command >= 0) {
            // 0, 1, 2, 3, 4, 5, 6
            return command;
        }

        switch (command) {
            // 0x0F maps to Stop, the last entry.
            case 0x0F:
                // 19
                return 19;
            // 0x31 picks a scene by subcommand: 0 is Off and 1-16 map to indexes 3-18, so
            // subcommand 5 gives 7, "Scene 5".
            case 0x31:
                if (subCommand == 0) {
                    // 0
                    return 0;
                } else if (subCommand > 16) {
                    // not valid
                    return -1;
                } else {
                    // 3,4...18
                    return subCommand + 2;
                }
            // 0x32 looks only at the lowest subcommand bit: odd gives Fade Down, even gives Fade
            // Up.
            case 0x32:
                if ((subCommand & 1) == 1) {
                    // 2
                    return 2;
                } else {
                    // 1
                    return 1;
                }
        }
        // Any other command, like 0x31 with a subcommand over 16, gives -1, which the quick text
        // prints as a number.
        return -1;
    }

}
