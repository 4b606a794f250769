package com.dradelio.raapi.structures;

import com.dradelio.raapi.CanFriendlyNamer;
import com.dradelio.raapi.Room;
import com.dradelio.util.Raw;

import java.beans.PropertyChangeSupport;

/**
 * This represents one Bridge Macro step
 */
@StructureAnnotation(dataLength = 12)
public class BridgeMacroStep extends ActionStructure implements MultiDataInterface, MacroStep {

    /**
     * GENERATED SERIAL UID
     */
    private static final long serialVersionUID = 1L;
    /**
     * These are the event names for the flag setters. BridgeMap uses the same strings for active,
     * deleted and special, so a listener cannot tell the two classes apart by name alone.
     */
    public static final String PROP_Active_PROPERTY = "ActiveProperty";
    public static final String PROP_Deleted_PROPERTY = "DeletedProperty";
    public static final String PROP_Goto_PROPERTY = "GotoProperty";
    public static final String PROP_End_PROPERTY = "EndProperty";
    public static final String PROP_Comment_PROPERTY = "CommentProperty";
    public static final String PROP_Delay_PROPERTY = "DelayProperty";
    public static final String PROP_Special_PROPERTY = "SpecialProperty";
    /**
     * These are the event names for the byte fields. Several fields share a byte, so changing one
     * can alter another getter's result without firing that getter's event.
     */
    public static final String PROP_RAWSECONDS = "PROP_RAWSECONDS";
    public static final String PROP_PAUSE = "PROP_PAUSE";
    public static final String PROP_TIMEOUT = "PROP_TIMEOUT";
    public static final String PROP_LOCAL = "PROP_LOCAL";
    public static final String PROP_REMOTE = "PROP_REMOTE";
    public static final String PROP_SETSTEP = "PROP_SETSTEP";
    public static final String PROP_ROOM = "PROP_ROOM";
    public static final String PROP_CHANNEL = "PROP_CHANNEL";
    public static final String PROP_MACRONUMBER = "PROP_MACRONUMBER";
    public static final String PROP_MACROSTEP = "PROP_MACROSTEP";
    public static final String PROP_SPECIALCOMMAND = "PROP_SPECIALCOMMAND";
    public static final String PROP_SPECIALSUBCOMMAND = "PROP_SPECIALSUBCOMMAND";
    public static final String PROP_DONTCARE = "PROP_DONTCARE";

    /**
     * Get the start index of the action, the second byte for a macro step
     *
     * @return the index of the first actionByte
     */
    @Override
    public int getActionStart() {
        // Action bytes begin at index 1, so byte 1 is read both as action data and as the pause,
        // timeout and goto flags. Which reading applies depends on the type flags in byte 0.
        return 1;
    }

    /**
     * Byte 0 holds the type flags: bit 0 active, 1 deleted, 2 goto, 3 end, 4 comment, 5 delay, 6
     * special. firePropertyChange sends no event when the old and new values are equal.
     */
    @Override
    public void setActive(boolean val) {
        boolean oldVal = isActive();
        fData[0] = Raw.setBit(fData[0], 0, val);
        propertyChangeSupport.firePropertyChange(PROP_Active_PROPERTY, oldVal, val);
    }

    @Override
    public boolean isActive() {
        return Raw.getBit(fData[0], 0);
    }

    @Override
    public boolean isDeleted() {
        // Unlike isActive and the byte 1 flags, these getters report false when no data is
        // attached. The setters still need fData.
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

    public void setComment(boolean val) {
        boolean oldVal = isComment();
        fData[0] = Raw.setBit(fData[0], 4, val);
        propertyChangeSupport.firePropertyChange(PROP_Comment_PROPERTY, oldVal, val);
    }

    public boolean isComment() {
        if (fData == null) {
            return false;
        }
        return Raw.getBit(fData[0], 4);
    }

    public void setDelay(boolean val) {
        boolean oldVal = isDelay();
        fData[0] = Raw.setBit(fData[0], 5, val);
        propertyChangeSupport.firePropertyChange(PROP_Delay_PROPERTY, oldVal, val);
    }

    public boolean isDelay() {
        if (fData == null) {
            return false;
        }
        return Raw.getBit(fData[0], 5);
    }

    public void setSpecial(boolean val) {
        boolean oldVal = isSpecial();
        fData[0] = Raw.setBit(fData[0], 6, val);
        propertyChangeSupport.firePropertyChange(PROP_Special_PROPERTY, oldVal, val);
    }

    public boolean isSpecial() {
        if (fData == null) {
            return false;
        }
        return Raw.getBit(fData[0], 6);
    }

    /**
     * @return the index of the byte holding the active and deleted bits
     */
    @Override
    public int getActiveByte() {
        return 0;
    }

    /**
     * @return the command as an int, or null if not a command
     */
    @Override
    public Integer getCommandInt() {
        // Goto, delay, pause and timeout steps carry no command, so this returns null for them
        // instead of reading index 4.
        if (!isCommand()) {
            return null;
        }
        return getInt(4);
    }

    /**
     * Every setter fires through this support object, so it must not be null.
     */
    void setPropertyChangeSupport(PropertyChangeSupport propertyChangeSupport) {
        this.propertyChangeSupport = propertyChangeSupport;
    }

    /**
     * for delays
     *
     * @return seconds in the delay
     */
    @Override
    public int getRawSeconds() {
        // This is a little-endian 16-bit value: index 2 is the low byte and index 3 the high byte.
        // Example: 0x2C at index 2 and 0x01 at index 3 give 300.
        return (((fData[3] & 0xFF) << 8) + (fData[2] & 0xFF));
    }
    @Override
    public void setRawSeconds(int rawSeconds) {
        int oldRawSeconds = getRawSeconds();
        // Only the low 16 bits are kept, so 70000 reads back as 4464.
        fData[3] = (byte)((rawSeconds >> 8) & 0xFF);
        fData[2] = (byte)(rawSeconds & 0xFF);
        propertyChangeSupport.firePropertyChange(PROP_RAWSECONDS, oldRawSeconds, rawSeconds);
    }

    
    /**
     * 
     * @return True if this is a pause step
     */
    public boolean isPause() {
        // Byte 1 flags: bit 0 pause, 1 timeout, 5 set-step, 6 remote, 7 local. The same byte is
        // also the whole special command.
        return Raw.getBit(fData[1], 0);
    }
    public void setPause(boolean pause) {
        boolean oldPause = isPause();
        fData[1] = Raw.setBit(fData[1], 0, pause);
        propertyChangeSupport.firePropertyChange(PROP_PAUSE, oldPause, pause);
    }

    
    /**
     *
     * @return True if this is a timeout step
     */
    @Override
    public boolean isTimeout() {
        return Raw.getBit(fData[1], 1);
    }
    @Override
    public void setTimeout(boolean timeout) {
        boolean oldTimeout = isTimeout();
        fData[1] = Raw.setBit(fData[1], 1, timeout);
        propertyChangeSupport.firePropertyChange(PROP_TIMEOUT, oldTimeout, timeout);
    }

    /**
     * For a goto, whether it targets a step of this macro
     *
     * @return True if the local bit is set
     */
    @Override
    public boolean isLocal() {
        return Raw.getBit(fData[1], 7);
    }
    @Override
    public void setLocal(boolean local) {
        boolean oldLocal = isLocal();
        fData[1] = Raw.setBit(fData[1], 7, local);
        propertyChangeSupport.firePropertyChange(PROP_LOCAL, oldLocal, local);
    }

    public boolean isRemote() {
        return Raw.getBit(fData[1], 6);
    }
    public void setRemote(boolean remote) {
        boolean oldRemote = isRemote();
        fData[1] = Raw.setBit(fData[1], 6, remote);
        propertyChangeSupport.firePropertyChange(PROP_REMOTE, oldRemote, remote);
    }

    /**
     * if this is a Step step
     *
     * @return True if this is a Step step
     */
    public boolean isSetStep() {
        return Raw.getBit(fData[1], 5);
    }
    public void setSetStep(boolean setStep) {
        boolean oldSetStep = isSetStep();
        fData[1] = Raw.setBit(fData[1], 5, setStep);
        propertyChangeSupport.firePropertyChange(PROP_SETSTEP, oldSetStep, setStep);
    }


    @Override
    public int getRoom() {
        return getActionRoom();
    }

    @Override
    public void setRoom(int room) {
        setActionRoom(room);
    }

    @Override
    public int getChannel() {
        return getActionChannel();
    }

    @Override
    public void setChannel(int channel) {
        setActionChannel(channel);
    }

    /**
     * which macro to go to
     *
     * @return 1-256, stored as 0-255
     */
    public int getMacroNumber() {
        // The macro number is stored one less than shown: 0 reads as macro 1 and 0xFF as 256.
        return (fData[4] & 0xFF) + 1;
    }
    public void setMacroNumber(int macroNumber) {
        // Values below 1 are clamped to 1. Values above 256 wrap, so 257 stores 0 and reads back
        // as 1.
        if (macroNumber < 1) {
            macroNumber = 1;
        }
        int oldMacroNumber = getMacroNumber();
        fData[4] = (byte) ((macroNumber - 1) & 0xFF);
        propertyChangeSupport.firePropertyChange(PROP_MACRONUMBER, oldMacroNumber, macroNumber);
    }

    /**
     * Which step of the macro to go to.
     *
     * @return the step number
     */
    public int getMacroStep() {
        // Unlike the macro number, the step is stored as given, 0-255.
        return fData[5] & 0xFF;
    }
    public void setMacroStep(int macroStep) {
        int oldMacroStep = getMacroStep();
        fData[5] = (byte)(macroStep & 0xFF);
        propertyChangeSupport.firePropertyChange(PROP_MACROSTEP, oldMacroStep, macroStep);
    }

    
    /**
     *
     * @return the special command byte
     */
    public int getSpecialCommand() {
        // This reads all of byte 1, so it includes the pause, timeout, set-step, remote and local
        // bits, and setting it rewrites them.
        return fData[1] & 0xFF;
    }
    public void setSpecialCommand(int specialCommand) {
        int oldSpecialCommand = getSpecialCommand();
        fData[1] = (byte)(specialCommand & 0xFF);
        propertyChangeSupport.firePropertyChange(PROP_SPECIALCOMMAND, oldSpecialCommand, specialCommand);
    }

    /**
     *
     * @return the special subcommand byte
     */
    public int getSpecialSubCommand() {
        // This shares index 2 with the low byte of the raw seconds.
        return fData[2] & 0xFF;
    }
    public void setSpecialSubCommand(int specialSubCommand) {
        int oldSpecialSubCommand = getSpecialSubCommand();
        fData[2] = (byte)(specialSubCommand & 0xFF);
        propertyChangeSupport.firePropertyChange(PROP_SPECIALSUBCOMMAND, oldSpecialSubCommand, specialSubCommand);
    }
    
    /**
     *
     * @return the Dont Care byte
     */
    public int getDontCare(){
        // This shares index 3 with the high byte of the raw seconds.
        return fData[3] & 0xFF;
    }
    public void setDontCare(int dontCare) {
        int oldDontCare = getDontCare();
        fData[3] = (byte)(dontCare & 0xFF);
        propertyChangeSupport.firePropertyChange(PROP_DONTCARE, oldDontCare, dontCare);
    }
    
    /**
     * If this is neither a goto, pause, timeout or a delay then it is a command
     *
     * @return True if this step is a command
     */
    @Override
    public boolean isCommand() {
        // End, comment and special are not tested, so an end or special step still counts as a
        // command unless one of these four is set.
        return (!isDelay() && !isGoto() && !isPause() && !isTimeout() );
    }

    /**
     * This clears every type flag so that isCommand becomes true. Active, deleted, local, remote
     * and set-step are left as they were. Each setter fires its own event, so listeners may see up
     * to seven changes.
     */
    @Override
    public void forceCommand() {
        //Pause is NO
        this.setPause(false);
        //Timeout is NO
        this.setTimeout(false);
        //Goto is NO
        this.setGoto(false);
        //Delay is NO
        this.setDelay(false);
        //End is NO
        this.setEnd(false);
        //Special is NO
        this.setSpecial(false);
        //Comment is NO
        this.setComment(false);
    }

    /**
     * Append the quick text with the supplied room and channel names. This is
     * used for buttons and mouse tool tips
     *
     * @param sb
     * @param currentRoomOptional If not null, allow replacing with our common
     * rooms.
     * @param html
     *
     */
    @Override
    public void getQuickTextWithRoom(StringBuilder sb, Room currentRoomOptional, boolean html) {

        // Goto is tested first, so a step with both goto and delay set shows as a goto.
        if (isGoto()) {
            if (isLocal()) {
                sb.append("Goto Step ").append(getMacroStep());
            } else {
                // Set-step only changes the label; the macro number and step are shown either way.
                if (isSetStep()) {
                    sb.append("Step Macro ");
                } else {
                    sb.append("Goto Macro ");
                }
                sb.append(getMacroNumber()).append(" Step ").append(getMacroStep());
            }
            return;
        }
        if (isDelay()) {
            if (isPause()) {
                // Timeout text needs delay and pause set as well. With timeout but no pause, the
                // step shows as a plain delay.
                if (isTimeout()) {
                    sb.append("Timeout ").append(getRawSeconds()).append(" secs");
                    return;
                }
                sb.append("Pause");
                return;
            }
            sb.append("Delay ").append(getRawSeconds()).append(" secs");
            return;
        }

        //setup to call command quicktext
        ActionStructureSingle as = new ActionStructureSingle();
        // This loads this step's data into a single action so its quick text can be reused. It is
        // only used when a room is present.
        as.setData(getData());
        
        int actionRoom = getActionRoom();
        // 1023 means no room. The payload is then printed from the action start in place of room
        // and channel names.
        if(actionRoom == 1023) {
            //No room in the action data
            if (html) {
                    sb.append("<font color=\"#f44242\">NO ROOM</font> ");
            } else {
                    sb.append("NO ROOM! ");
            }
            CanFriendlyNamer.actionPayloadToString(sb, fData, getActionStart(), null);
            return;
        }

        as.getQuickTextWithRoom(sb, currentRoomOptional, html);
    }
}
