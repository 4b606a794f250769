/*
 * Builds an RAction from a command byte array and the room, channel and unique id it was addressed
 * to. The handleData overloads funnel into the five-argument form, which picks the action class
 * from byte 0 through commandToAction and lets upgradedCommandToAction fill legacy commands
 * directly. It then stamps the address onto the action and, unless an upgrade happened, pads short
 * data with zeros and passes it to setData. commandToAction also accepts a text name, which it
 * maps to a numeric code first. Data for room ROOM_NUMBER_SPECIAL_BOOTLOADER skips the command
 * lookup altogether.
 */
package com.dradelio.action;

import com.dradelio.raapi.CanIdx;

import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Turns raw command data into actions.
 */
public class ActionHandler {

    private static final Logger LOG = LoggerFactory.getLogger(ActionHandler.class);

    /**
     * Decodes the address bytes with CanIdx and uses the whole array length as the payload length.
     */
    public static RAction handleData(byte[] addressPart, byte[] dataPartIncCmd) {
        CanIdx idx = new CanIdx(addressPart);
        return handleData(idx.getUniqueId(), idx.getRoom(), idx.getChannel(), dataPartIncCmd, dataPartIncCmd.length);
    }
    
    /**
     * The length reaches only actions implementing RActionArbitraryByteCount; the data array
     * itself is still passed whole.
     */
    public static RAction handleData(byte[] addressPart, byte[] dataPartIncCmd, int length) {
        CanIdx idx = new CanIdx(addressPart);
        return handleData(idx.getUniqueId(), idx.getRoom(), idx.getChannel(), dataPartIncCmd, length);
    }    

    public static RAction handleData(int room, int channel, byte[] dataPartIncCmd) {
        // No unique id is known here, so -1 is stored on the action.
        return handleData(-1, room, channel, dataPartIncCmd, dataPartIncCmd.length);
    }

    /**
     * Returns null when the data is empty outside the bootloader room, because
     * upgradedCommandToAction then has no command byte to read.
     */
    public static RAction handleData(int uniqueId, int room, int channel, byte[] dataPartIncCmd, int length) {
        RAction rAct;
        // Set by upgradedCommandToAction when it has already filled the action's fields from
        // legacy bytes, so those bytes must not be parsed again below.
        AtomicBoolean dataHasBeenUpgraded = new AtomicBoolean(false);
        // Any data addressed to the bootloader room becomes a firmware message, whatever its first
        // byte holds.
        if (room == RActionScene.ROOM_NUMBER_SPECIAL_BOOTLOADER) {
            rAct = new RActionFirmwareMesssage();
        } else {
            // Legacy commands are upgraded to their newer equivalents
            rAct = upgradedCommandToAction(dataPartIncCmd, dataHasBeenUpgraded);
            if (rAct == null) {
                return null;
            }
        }
        // Force the passed data into the action
        rAct.setActUniqueId(uniqueId);
        rAct.setActRoom(room);
        rAct.setActChannel(channel);
        // Zero-pads data shorter than the action's fixed size, e.g. 3 bytes for a 6-byte RActionAk
        // become those 3 plus three zeros; RActionCan.putPayload throws IllegalArgumentException
        // for shorter input unless the action implements RActionArbitraryByteCount.
        if (!dataHasBeenUpgraded.get() && dataPartIncCmd.length < rAct.getByteCount()) {
            LOG.trace("Data too short {} {} {}", rAct.getClass().getName(), dataPartIncCmd.length, rAct.getByteCount());
            byte[] nData = new byte[rAct.getByteCount()];
            System.arraycopy(dataPartIncCmd, 0, nData, 0, dataPartIncCmd.length);
            dataPartIncCmd = nData;
        }
        // Variable-size actions take their size from the length argument, not from the possibly
        // padded array.
        if (rAct instanceof RActionArbitraryByteCount) {
            ((RActionArbitraryByteCount) rAct).setByteCount(length);
        }        // If we have "upgraded" the command and then allowed the action to put its data in, that's wrong.
        // Skipped after an upgrade because the fields were already set from the legacy layout, and
        // parsing the legacy bytes as the new format would overwrite them.
        if (!dataHasBeenUpgraded.get()) {
            rAct.setData(dataPartIncCmd);
        }
        return rAct;
    }

    /**
     * Creates the action for byte 0 and, for legacy codes, fills its fields from the legacy bytes;
     * returns null only for empty data.
     */
    private static RAction upgradedCommandToAction(byte[] dataPartIncCmd, AtomicBoolean dataHasBeenUpgraded) {
        RAction rAct;
        int dataLength = dataPartIncCmd.length;
        if (dataLength < 1) {
            return null;
        }
        // Masked to 0-255 so codes above 0x7F, such as 0xF0, match their cases instead of turning
        // negative.
        int cmd = dataPartIncCmd[0] & 0xFF;
        rAct = commandToAction(cmd);
        boolean dataSet = false;

        // A code without a case here keeps dataSet false, so handleData parses its bytes normally.
        switch (cmd) {
            case 0:                        // OFF, turn to a simple scene command
                // commandToAction(0) builds an RActionScene, and each cast below likewise matches
                // the class built there for its code.
                RActionScene offAct = (RActionScene) rAct;
                offAct.setSceneNumber(0);
                offAct.setReceivedAsLegacy(true);
                dataSet = true;
                break;
            case 1:                        // FADEUP, turn to a simple fade command
            case 2:                        // FADEDOWN
                // commandToAction already chose the fade direction from the code, and these legacy
                // commands carry nothing else.
                dataSet = true;
                break;
            case 3:                        // ON, turn to a simple scene command
            case 4:                        // SCENE1
            case 5:                        // SCENE2	
            case 6:                        // SCENE3
                RActionScene sceneAct = (RActionScene) rAct;
                // Maps ON to scene 1 and SCENE1-SCENE3 to scenes 2-4, e.g. code 5 gives 5 - 2 = 3.
                sceneAct.setSceneNumber(cmd - 2);
                sceneAct.setReceivedAsLegacy(true);
                dataSet = true;
                break;
            case 12:                    // DIM, turn to a simple level, one byte
                RActionLevel levelAct = (RActionLevel) rAct;
                // The level is the unsigned byte after the command, or 0 if there is none; e.g.
                // data {12, 0xC8} gives level 200.
                levelAct.setLevel(dataLength > 1 ? dataPartIncCmd[1] & 0xFF : 0);
                levelAct.setReceivedAsLegacy(true);
                dataSet = true;
                break;
            case 0x70:                    // OldPIR status command
                // Only the three-byte old PIR form is upgraded, from byte 2; other lengths leave
                // the RActionPirStatus to parse the bytes itself.
                if (dataLength == 3) {
                    // The converted action is cast to RActionPirStatus and marked invalid.
                    rAct = RacomToCan.convert(1023, 255, 0x70, 0, dataPartIncCmd[2] & 0xFF, true);
                    ((RActionPirStatus) rAct).setInvalid(true);
                    dataSet = true;
                }
                break;
            case 0xF0:                    // Racomcommand
                // Only a wrapped 0x70 of at least four bytes is converted, from bytes 2 and 3;
                // anything else keeps the RActionRawRacom and its raw data.
                if (dataLength >= 4 && (dataPartIncCmd[1] & 0xFF) == 0x70) {
                    dataSet = true;
                    rAct = RacomToCan.convert(1023, 255, 0x70, dataPartIncCmd[2] & 0xFF, dataPartIncCmd[3] & 0xFF, true);
                }
                break;
        }
        dataHasBeenUpgraded.set(dataSet);
        return rAct;
    }

    /**
     * Case-insensitive, so "scene" and "SCENE" both give code 49; unlisted names return null,
     * unlike the numeric form, which falls back to RActionUnknown, and a null name throws
     * NullPointerException.
     */
    public static RAction commandToAction(String cmd) {
        cmd = cmd.toUpperCase();
        int val = -1;
        switch (cmd) {
            case "OFF":
                val = 0;
                break;
            case "IDENT":
                val = 8;
                break;
            case "STORE":
                val = 0xD;
                break;
            case "SCENE":
                val = 49;
                break;
            case "FADE":
                val = 50;
                break;
            case "STOP":
                val = 15;
                break;
            case "TOGGLE":
                val = 51;
                break;
            case "MACRO":
                val = 48;
                break;
            case "LEVELRATE":
                val = 52;
                break;
            case "CYCLE":
                val = 54;
                break;
            case "SET_COLOURTEMP":
                val = 58;
                break;
            case "SET_RGB":
                val = 59;
                break;
        }
        if (val == -1) {
            return null;
        }
        return commandToAction(val);
    }

    /**
     * Returns a new action of the class for each known code; codes 0-6 and 12 are legacy ones and
     * are flagged as received that way.
     */
    public static RAction commandToAction(int cmd) {
        RActionImpl rAct;
        switch (cmd) {
            case 0: // OFF
                RActionScene offAct = new RActionScene();
                offAct.setSceneNumber(0);
                offAct.setReceivedAsLegacy(true);
                rAct = offAct;
                break;
            case 1: //"FADEUP":
            case 2: //"FADEDOWN":
                RActionFade fadeAct = new RActionFade();
                // Code 2 is FADEDOWN; code 1 leaves the fade going up.
                fadeAct.setDown(cmd == 2);
                fadeAct.setReceivedAsLegacy(true);
                rAct = fadeAct;
                break;
            case 3: // ON
            case 4: // SCENE1	
            case 5: // SCENE2	
            case 6: // SCENE3
                RActionScene sceneAct = new RActionScene();
                sceneAct.setSceneNumber(cmd - 2);
                sceneAct.setReceivedAsLegacy(true);
                rAct = sceneAct;
                break;
            case 7://"PROGRAMMODE":
                rAct = new RActionProgramMode();
                break;
            case 8://"IDENT":                
                rAct = new RActionIdent();
                break;
            case 9: //"SUBCMD":
                rAct = new RActionSubCmd();
                break;
            case 10://"LOWBATTERY":
                rAct = new RActionLowBattery();
                break;
            case 11: //"WRITE_CHANNEL_DATA":
                rAct = new RActionWriteChannelData();
                break;
            case 12://"DIM":
                RActionLevel levelAct = new RActionLevel();
                levelAct.setReceivedAsLegacy(true);
                rAct = levelAct;
                break;
            case 13: //"STORE":
                rAct = new RActionStore();
                break;
            case 14: //"EXIT":
                rAct = new RActionExit();
                break;
            case 15: //"STOP":
                rAct = new RActionStop();
                break;
            case 0x20://"SETUPENTERED":
                rAct = new RActionSetupEntered();
                break;
            case 0x21://"SETUP":				
                rAct = new RActionSetup();
                break;
            case 0x22: // WRITEIEEPROM :;
                rAct = new RActionWriteInternalEeprom();
                break;
            case 0x23:// WRITEEEEPROM :;
                rAct = new RActionWriteExternalEeprom();
                break;
            case 0x24:// READEEPROM :;
                rAct = new RActionReadEeprom();
                break;
            case 0x2A:// MAPCONTROL :;
                rAct = new RActionMapControl();
                break;
            case 0x2B://"BEEP":
                rAct = new RActionBeep();
                break;
            case 0x2C: //"MACROCONTROL":
                rAct = new RActionMacroControl();
                break;
            case 0x2D: //"CUSTOMSTRING":
                rAct = new RActionCustomString();
                break;
            case 0x2E: //"EVENTCONTROL":
                rAct = new RActionEventControl();
                break;
            case 0x2F: //"HOLIDAY":
                rAct = new RActionHoliday();
                break;
            case 0x30: // MACRO;
                rAct = new RActionMacro();
                break;
            case 0x31://"SCENE":
                rAct = new RActionScene();
                break;
            case 0x32://"FADE":
                rAct = new RActionFade();
                break;
            case 0x33: //"TOGGLE":
                rAct = new RActionToggle();
                break;
            case 0x34: //"LEVEL":
                rAct = new RActionLevel();
                break;
            case 0x37: //"SETCHANNELS":
                rAct = new RActionSetChannels();
                break;
            case 0x3A: //"SET_COLOURTEMP":
                rAct = new RActionSetColortemp();
                break;
            case 0x3B: // SETRGB :;
                rAct = new RActionSetRgb();
                break;
            case 0x40://"AUDIO":
                rAct = new RActionAudio();
                break;
            case 0x50://"MOTORCOMMAND":
                rAct = new RActionMotorCommand();
                break;
            case 0x60://"DALI":
                rAct = new RActionDali();
                break;
            case 0x70://"RACOMCOMMAND":
                rAct = new RActionPirStatus();
                break;            
            case 0xF0: //"CAN_EXT_COM0":
                rAct = new RActionRawRacom();
                break;
            case 0xF4://"RESET":    			
                rAct = new RActionReset();
                break;
            case 0xF6: //"CAN_EXT_RAK":
                rAct = new RActionRaklinkRaw();
                break;
            case 0xF7://"DISCOVER":
                rAct = new RActionDiscover();
                break;               
            case 0xF8://"WHO_AM_I":            				
                rAct = new RActionWhoAmI();
                break;
            case 0xFA://"REPLYDATA":					
                rAct = new RActionReplyData();
                break;
            case 0xFB://"AREYOUTHERE":				
                rAct = new RActionAreYouThere();
                break;
            case 0xFD://"AK":				
                rAct = new RActionAk();
                break;
            case 0x0FE://"NAK":
                rAct = new RReplyNak();
                break;
            default:
                rAct = new RActionUnknown();
                // An unknown code keeps its number in byte 0 of an eight-byte payload, e.g. 0x99
                // gives {0x99, 0, 0, 0, 0, 0, 0, 0}.
                byte[] payload = new byte[8];
                payload[0] = (byte) (cmd & 0xFF);
                rAct.setData(payload);
                break;
        }
        return rAct;
    }
}
