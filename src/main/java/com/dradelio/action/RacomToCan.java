/*
 * Translates an incoming Racom message, or its raw fields, into a CAN action by switching on the
 * instruction byte. The message overload first builds the action from room, channel, instruction,
 * data and sub data. It then rebuilds any raw fallback so that it also carries the message's five
 * flags, sets room and channel, and applies a fade rate taken from the sub data when the action
 * supports one. The field overload alone decides the action type and its payload fields.
 */
package com.dradelio.action;

import com.dradelio.raapi.CanType;
import com.dradelio.raapi.RFadeRate;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Converts Racom messages into CAN actions. Instructions without a known
 * equivalent become {@link RActionRawRacom}.
 */
public class RacomToCan {

    private static final Logger LOG = LoggerFactory.getLogger(RacomToCan.class);

    /**
     * Converts a Racom message into an action.
     *
     * @param message the message to translate into {@link RAction}
     * @return the message converted to CAN
     */
    public static RAction convert(RacomMessage message) {
        int cmd = message.getInstruction();
        int data = message.getDataMessage();
        int subData = message.getSubData();
        
        // The field overload decides the action type; only the not-a-plate flag is passed on to
        // it.
        RAction rAct = convert(message.getRcvRoom(), message.getRcvChannel(), cmd, data, subData, message.isNotPlateFlag());

        if(rAct instanceof RActionRawRacom){
            // The raw action returned by the switch is replaced with a fresh one so that all five
            // flags can be copied along with instruction, data and sub data.
            rAct = new RActionRawRacom();
            ((RActionRawRacom)rAct).setDataFlag(message.isDataFlag());
            ((RActionRawRacom)rAct).setNewWordFlag(message.isNewWordFlag());
            ((RActionRawRacom)rAct).setNotPlateFlag(message.isNotPlateFlag());
            ((RActionRawRacom)rAct).setRelayFlag(message.isRelayFlag());
            ((RActionRawRacom)rAct).setWiredFlag(message.isWiredFlag());
            ((RActionRawRacom)rAct).setInstruction(message.getInstruction());
            ((RActionRawRacom)rAct).setDataMessage(message.getDataMessage());            
            ((RActionRawRacom)rAct).setSubData(message.getSubData());            
        }
        
        rAct.setActRoom(message.getRcvRoom());
        rAct.setActChannel(message.getRcvChannel());
        
        // A sub data value of 0 keeps the action's default fade rate; any other value is converted
        // through setValueForExp and marks the rate as explicit.
        if(rAct instanceof RActionRateable && message.getSubData() != 0){
            RActionRateable rateAct = (RActionRateable) rAct;
            RFadeRate rate = new RFadeRate();
            rate.setValueForExp(message.getSubData());            
            rateAct.setrFadeRate(rate);
            rateAct.setDefaultFadeRate(false);
        }
        
        return rAct;
    }

    /**
     * Converts a Racom instruction into an action. Unknown instructions are
     * returned as {@link RActionRawRacom}.
     *
     * @param room
     * @param channel
     * @param command
     * @param data
     * @param subData
     * @param notAPlate
     * @return RAction according to what is possible to convert
     */
    public static RAction convert(int room, int channel, int command, int data, int subData, boolean notAPlate) {
        RAction rAct;
        boolean simpleCommand = false;
        switch (command) {
            case 0x00:
            case 0x01:
            case 0x02:
            case 0x03:
            case 0x04:
            case 0x05:
            case 0x06:
            case 0x07:
            case 0x08:
            case 0x0a:
            case 0x0d:
            case 0x0e:
            case 0x0f:
                simpleCommand = true;
                // Commands in this group are built by ActionHandler from the instruction alone;
                // data and sub data are not used.
                rAct = ActionHandler.commandToAction(command);
                break;


            case 0x0b: /* Write Channel Data */
                RActionWriteChannelData writeAct = new RActionWriteChannelData();                
                // Sub data becomes the address and data the channel byte; data outside 0 to 0xFF
                // or a negative sub data makes the setters throw IllegalArgumentException.
                writeAct.setAddress(subData);
                writeAct.setChannelData(data);
                rAct = writeAct;
                break;

            case 0x0c: /* Level */
                RActionLevel levelAct = new RActionLevel();
                // Instruction 0x0c is marked as a legacy level, while 0x34 builds the same action
                // type marked as non-legacy.
                levelAct.setReceivedAsLegacy(true);                
                levelAct.setLevel(data);
                levelAct.setNotAPlate(notAPlate);
                rAct = levelAct;
                break;

            case 0x31: /* Scene */
                RActionScene sceneAct = new RActionScene();
                sceneAct.setReceivedAsLegacy(false);                
                sceneAct.setSceneNumber(data);
                sceneAct.setNotAPlate(notAPlate);
                rAct = sceneAct;
                break;
            case 0x32: /* Fade */
                RActionFade fadeAct = new RActionFade();
                fadeAct.setReceivedAsLegacy(false);                
                fadeAct.setNotAPlate(notAPlate);
                // Only bit 0 of data sets the direction, so both 0x03 and 0x01 fade down while
                // 0x02 does not.
                fadeAct.setDown((data & 0x01) == 0x01);
                rAct = fadeAct;
                break;
            case 0x33: /* Toggle */
                RActionToggle toggleAct = new RActionToggle();
                // The toggle decodes its own fields from a built payload with sub data at offset 1
                // and data at offset 2.
                toggleAct.putPayloadCan(new byte[]{0x00, (byte) (subData & 0x000000ff), (byte) (data & 0x000000ff)});
                rAct = toggleAct;
                break;
            case 0x34: /* Level */
                RActionLevel levelRateAct = new RActionLevel();
                levelRateAct.setReceivedAsLegacy(false);
                levelRateAct.setLevel(data);
                levelRateAct.setNotAPlate(notAPlate);
                rAct = levelRateAct;
                break;

            case 0x36:
            case 0x37:
            case 0x3A:
            case 0x3B:
            case 0x50:
            case 0xF3:
                rAct = ActionHandler.commandToAction(command);
                // These commands are given a four-byte frame: command, a zero byte, data, then sub
                // data.
                rAct.setData(new byte[]{(byte) (command & 0x000000ff), 0x00, (byte) (data & 0x000000ff), (byte) (subData & 0x000000ff)});
                break;
            case 0x70:
                RActionPirStatus statusAction = new RActionPirStatus();
                statusAction.setActRoom(room);
                statusAction.setActChannel(channel);
                statusAction.setWireless(true);
                
                
                // Bit 4 of data selects the extended form, which reports only low battery, from
                // bit 5, and marks the battery as connected.
                boolean extended = ((data>>4) & (0x01)) == 1;                
                if(extended){
                    boolean pirLowBattery = (((data>>5) & (0x01)) == 1);                                    
                    boolean rfu1 = (((data>>4) & (0x01)) == 1);            
                    boolean rfu2 = (((data>>6) & (0x01)) == 1);
                    boolean rfu3 = (((data>>7) & (0x01)) == 1);                    
                    statusAction.setLowBattery(pirLowBattery);
                    statusAction.setBatteryConnected(true); 
                } else {                    
                    // Example: data 0xA3 leaves bit 4 clear and gives motion index 3, low battery
                    // set from bit 5, termination clear from bit 6 and initial set from bit 7; lux
                    // comes from sub data.
                    int motionIdx = (data & 0x0f);
                    boolean pirLowBattery = (((data>>5) & (0x01)) == 1);                    
                    boolean pirEnd = (((data>>6) & (0x01)) == 1);
                    boolean pirInit = (((data>>7) & (0x01)) == 1);    

                    statusAction.setInitial(pirInit);
                    statusAction.setTermination(pirEnd);                    
                    statusAction.setLowBattery(pirLowBattery);                    
                    statusAction.setLux8(PirLux.convert(subData, CanType.RKPIR));
                    statusAction.setMotionIdx(motionIdx);                   
                }
                rAct = statusAction;
                break;
            case 0xf0:
                if (data == 0x70) {
                    // With data 0x70, the sub data is read again as the PIR data byte under room
                    // 1023 and channel 255. The early return skips the room and channel set at the
                    // end, though the message overload still overwrites them.
                    return convert(1023, 255, 0x70, subData, 0, true);
                } // falls through to default
            default:
                // Any instruction without a case, and 0xf0 with other data, is kept as a raw Racom
                // action holding the three bytes.
                rAct = new RActionRawRacom();
                ((RActionRawRacom) rAct).setInstruction(command);
                ((RActionRawRacom) rAct).setDataMessage(data);
                ((RActionRawRacom) rAct).setSubData(subData);
                break;
                
            case 0xf4:
                // Listed after default but a case of its own, built the same way as the 0x36
                // group.
                rAct = ActionHandler.commandToAction(command);
                rAct.setData(new byte[]{(byte) (command & 0x000000ff), 0x00, (byte) (data & 0x000000ff), (byte) (subData & 0x000000ff)});
        }
        rAct.setActRoom(room);
        rAct.setActChannel(channel);
        return rAct;
    }

}
