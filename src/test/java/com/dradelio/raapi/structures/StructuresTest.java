/*
 * Checks the byte layouts of the raapi structures: each test fills a structure through its setters
 * or from raw bytes, then asserts the stored bytes, the values read back, the quick-text strings
 * and the warning states derived from them. kitchen() supplies a Room so that texts naming a room
 * can be checked, and bytes() lets expected data be written as unsigned int literals.
 */
package com.dradelio.raapi.structures;

import static org.junit.jupiter.api.Assertions.*;

import com.dradelio.Fakes;
import com.dradelio.raapi.Channel;
import com.dradelio.raapi.QueryReturnState;
import com.dradelio.raapi.QueryReturnStateType;
import com.dradelio.raapi.Room;
import com.dradelio.raapi.TriStatePin;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import org.junit.jupiter.api.Test;

class StructuresTest {

    /** the caller's room "Kitchen" with its channel 2 "Pendant" */
    private static Room kitchen() {
        Channel pendant = Fakes.of(Channel.class, "getTitle", "Pendant");
        // getChannelByID returns the pendant only for id 2 and null for every other id.
        return Fakes.of(Room.class, "getTitle", "Kitchen",
                "getChannelByID", (Function<Object[], Object>) a -> (Integer) a[0] == 2 ? pendant : null);
    }

    private static byte[] bytes(int... values) {
        byte[] b = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            // The cast keeps the low 8 bits, so literals from 128 to 255, such as 0xC0 or 255, can
            // be written unsigned.
            b[i] = (byte) values[i];
        }
        return b;
    }

    // job 1
    @Test
    void configurationRoundTripsThroughEepromBytes() {
        NfcPillStructure pill = new NfcPillStructure();
        pill.allocate();
        TriStatePin[] outputs = {TriStatePin.NORMAL, TriStatePin.INVERT, TriStatePin.IGNORE, TriStatePin.NORMAL};
        pill.setOutputs(outputs);
        pill.setUseLogic(true);
        pill.setHigh(true);
        pill.setRoom(5);
        pill.setChannel(2);
        pill.setInstruction(3);
        // Room 5, channel 2 and instruction 3 appear as bytes 3, 4 and 5 of the eight.
        assertArrayEquals(bytes(0x49, 0x1B, 0, 5, 2, 3, 0, 0), pill.getData());

        NfcPillStructure read = new NfcPillStructure();
        // The clone gives the second structure its own array, so nothing the first one holds is
        // shared.
        read.setData(pill.getData().clone());
        assertArrayEquals(outputs, read.getOutputs());
        assertTrue(read.isUseLogic() && read.isHigh() && !read.isLow());
        assertEquals(5, read.getRoom());
        assertEquals(2, read.getChannel());
        assertTrue(read.isActive());
        // The outputs are shown as a logic term, NORMAL as the letter, INVERT with "!" and IGNORE
        // left out: NORMAL, INVERT, IGNORE, NORMAL gives A&!B&D.
        assertEquals("A&!B&D - 1 -> rm: 5 ch: 2 :: Scene 1", read.getQuickText());

        NfcRcmStructureRnc rnc = new NfcRcmStructureRnc();
        rnc.setData(bytes(0x02, 0x06, 25, 5, 2, 4, 0, 0)); // buttons A, B and F, 1 s, room 5 ch 2 scene 2
        // Buttons A, B and F set the flags at indexes 0, 1 and 5 of ten.
        assertArrayEquals(new boolean[]{true, true, false, false, false, true, false, false, false, false},
                rnc.getRequireds());
        assertEquals(1f, rnc.getInputLength(), 1e-6);
        assertEquals("A,B,F > Dly 1.00s -> rm: 5 ch: 2 :: Scene 2", rnc.getQuickText());
        // With a Room given, "rm: 5 ch: 2" is replaced by the room title and the title that
        // getChannelByID returns for channel 2.
        assertEquals("A,B,F > Dly 1.00s -> Kitchen Pendant :: Scene 2", rnc.getQuickTextWithRoom(kitchen()));
    }

    // job 2
    @Test
    void canStatusRepliesAreReadAndJudged() {
        int pt100k = 53706; // 100 kOhm (25 C) under the 22 kOhm pull-up, of 65520
        CanReqTemperature temperature = new CanReqTemperature();
        temperature.setData(bytes(0x44, 0x5C, pt100k >> 8, pt100k, 0xC0)); // device 17500 raw: 75 C
        // The device temperature must be exactly 75, while the external one, worked out from the
        // divider reading, is only checked to within 0.05 degrees.
        assertEquals(75, temperature.getTemp(), 1e-9);
        assertEquals(25, temperature.getExTemp(), 0.05);
        QueryReturnState hot = temperature.getWarnState();
        // A 75 C reading must give WARN with "too hot" in the HTML text.
        assertEquals(QueryReturnStateType.WARN, hot.getType());
        assertTrue(hot.getHtmlText().contains("too hot"));

        CanReqCanStatus can = new CanReqCanStatus();
        can.setData(bytes(0x20, 3, 255)); // tx bus off
        assertEquals("Bus Off", can.getTxMessage());
        assertEquals(255, can.getTec());
        QueryReturnState busOff = can.getWarnState();
        // A transmitter in bus off raises the state to ERROR, not WARN.
        assertEquals(QueryReturnStateType.ERROR, busOff.getType());
        assertTrue(busOff.getHtmlText().contains("Tx Bus Off"));

        CanReqVoltage voltage = new CanReqVoltage();
        voltage.setData(bytes(0xE8, 0x54, 0x34, 0x6E, 0xCE, 0x00)); // 15 V supply, 5 V Vdd, 3.3 V core
        assertEquals(15, voltage.getSupply(), 0.01);
        assertEquals(5, voltage.getVdd(), 0.01);
        assertEquals(3.3, voltage.getVCore(), 0.01);
        // With all three rails at their nominal values the state is OK, and its HTML text is empty
        // rather than null.
        assertEquals(QueryReturnStateType.OK, voltage.getWarnState().getType());
        assertEquals("", voltage.getWarnState().getHtmlText());

        CanReqUptime uptime = new CanReqUptime();
        uptime.setData(bytes(0xCD, 0x5F, 0x01, 0x00)); // 90061 s
        // The four bytes are read least significant first: 0x00015FCD is 90061.
        assertEquals(90061, uptime.getUptime());
        // 90061 s is 1 day, 1 hour, 1 minute and 1 second, but the text shows only the day and the
        // hour.
        assertEquals("1 day, 1 hour", uptime.getStringValue());
        assertEquals(QueryReturnStateType.OK, uptime.getWarnState().getType());
    }

    // slip 6
    @Test
    void modularButtonActiveIsTheInstructionByte() {
        NfcRcmStructureModularButton button = new NfcRcmStructureModularButton();
        button.allocate();
        button.setRequireds(new boolean[]{true, false, false, false, false, false, false, false, false, false, false, false});
        button.setRoom(5);
        button.setInstruction(3);
        // Setting an instruction makes the button active; setActive(false) then writes 0xFF into
        // the instruction while the room stays 5.
        assertTrue(button.isActive());
        button.setActive(false);
        assertFalse(button.isActive());
        assertEquals(5, button.getRoom());
        assertEquals(0xFF, button.getInstruction());
    }

    // slip 7
    @Test
    void dimmerStatusHoldsSceneAndChannels() {
        CanReqStatusDimmer dimmer = new CanReqStatusDimmer();
        dimmer.allocate();
        dimmer.setByte(4, (byte) 0x02);
        dimmer.setByte(5, (byte) 3);
        dimmer.setByte(6, (byte) 4);
        // 0x02 in byte 4 must read as over-current on channel 1, byte 5 as the current scene and
        // byte 6 as the channel count.
        assertTrue(dimmer.isOverCurrent(1));
        assertEquals(3, dimmer.getCurrentScene());
        assertEquals(4, dimmer.getMaxChannels());
        // The over-current must turn the warning state into ERROR.
        assertEquals(QueryReturnStateType.ERROR, dimmer.getWarnState().getType());
    }

    // slip 8
    @Test
    void mb1MacroStepCommandIsInByte2() {
        MB1MacroStep step = new MB1MacroStep();
        step.allocate();
        step.setRoom(9);
        step.setChannel(3);
        step.setCommandData((byte) 7);
        // The command byte must read back as 7 through both getCommandInt and getInstruction,
        // without disturbing room or channel.
        assertEquals(7, step.getCommandInt());
        assertEquals(7, step.getInstruction());
        assertEquals(3, step.getChannel());
        assertEquals(9, step.getRoom());
    }

    // slip 9
    @Test
    void aStoredFFIsTenSeconds() {
        WAVFRStructure2 vfr = new WAVFRStructure2();
        WiredPlateStructureWcm wcm = new WiredPlateStructureWcm();
        Wcm12Structure wcm12 = new Wcm12Structure();
        vfr.allocate();
        wcm.allocate();
        wcm12.allocate();
        // A length of 12 is more than can be stored: it must be stored as 0xFF, which all three
        // classes read back as 10 s.
        vfr.setInputLength(12);
        wcm.setInputLength(12);
        wcm12.setInputLength(12);
        assertEquals(0xFF, vfr.getInt(2));
        assertEquals(10f, vfr.getInputLength());
        assertEquals(10f, wcm.getInputLength());
        assertEquals(10f, wcm12.getInputLength());
    }

    // slip 10
    @Test
    void anAuxWarningKeepsABusError() {
        CanReqAuxVoltage aux = new CanReqAuxVoltage(60d);
        aux.setData(bytes(0x66, 0x60, 0, 0, 0, 0)); // 0.4 of full scale: 6.6 V bus, 24 V aux
        assertEquals(6.6, aux.getVCanBus(), 0.01);
        assertEquals(24, aux.getVAux(), 0.01);
        assertEquals(QueryReturnStateType.ERROR, aux.getWarnState(true, 15, 5).getType());
    }

    @Test
    void mb1SpecialCommandAndQuickTextKeepToTheirValues() {
        MB1MacroStep step = new MB1MacroStep();
        step.allocate();
        step.setRoom(200);
        // Room 200 alone does not select a special command, so getSpecialCommand stays null until
        // setSpecialCommand is called.
        assertNull(step.getSpecialCommand());
        step.setSpecialCommand(MB1SpecialCommand.BEEP);
        assertEquals(MB1SpecialCommand.BEEP, step.getSpecialCommand());

        MB1Mapping mapping = new MB1Mapping();
        mapping.allocate();
        mapping.setDays((byte) 0x7F);
        mapping.setMapRoom(5);
        mapping.setMapCommand(8);
        // The expected text fixes the double space after "c:All" and the "-1" at the end, so any
        // change to the format fails here.
        assertEquals("r: 5 c:All  -> r:0 c:0 -1", mapping.getQuickText());
    }

    @Test
    void smallRoomMapHoldsFiveRooms() {
        MultiRoomSmallMap map = new MultiRoomSmallMap();
        map.allocate();
        map.setChannelOffset(0, (byte) 3);
        // Index 4 is the fifth and last room; index 5 must throw IllegalArgumentException instead
        // of writing past the map.
        map.setRoomMap(4, 0x0102);
        assertEquals(0x0102, map.getRoomMap(4));
        assertThrows(IllegalArgumentException.class, () -> map.setRoomMap(5, 0x0405));
        // Writing room map 4 must leave channel offset 0 as it was set.
        assertEquals(3, map.getChannelOffset(0));
    }

    @Test
    void smartBlocksKeepActiveByteAndName() {
        RAHSmartChannelBlock channel = new RAHSmartChannelBlock();
        RAHSmartRoomBlock room = new RAHSmartRoomBlock();
        channel.allocate();
        room.allocate();
        channel.setActive(true);
        room.setActive(true);
        // getActiveByte gives the index of the byte holding the active flag, and bit 0x40 of that
        // byte must be set in both block types.
        assertEquals(0x40, channel.getData()[channel.getActiveByte()] & 0x40);
        assertEquals(0x40, room.getData()[room.getActiveByte()] & 0x40);
        channel.setName("Pendant");
        room.setName("Kitchen");
        assertEquals("Pendant", channel.getName());
        assertEquals("Kitchen", room.getName());
    }

    @Test
    void b7MasksTheTopBitOnly() {
        // B7 keeps bit 7 alone: 0xFF masks to 0x80 and 0x01 to 0.
        assertEquals(0x80, 0xFF & RaStructureImpl.B7);
        assertEquals(0, 0x01 & RaStructureImpl.B7);
    }

    @Test
    void settersTellTheirListenersTheChange() {
        List<String> heard = new ArrayList<>();
        PropertyChangeListener ear = e -> heard.add(e.getPropertyName());
        BridgeEvent event = new BridgeEvent();
        CycleMode cycle = new CycleMode();
        BridgeMap map = new BridgeMap();
        // Each structure gets the same listener after allocate, so the list holds property names
        // in the order the setters run.
        for (RaStructureImpl structure : List.of(event, cycle, map)) {
            structure.allocate();
            structure.addPropertyChangeListener(ear);
        }
        event.setActive(true);
        event.setOneTime(true);
        cycle.setEnable(true);
        map.setSpecial(true);
        assertEquals(List.of(BridgeEvent.PROP_Active_PROPERTY, BridgeEvent.PROP_ONETIME, CycleMode.PROP_ENABLE,
                BridgeMap.PROP_Special_PROPERTY), heard);
        assertTrue(map.isSpecial());
    }

    @Test
    void holidayDayAndForcedCommandKeepTheirBits() {
        HolidayBlock holiday = new HolidayBlock();
        holiday.allocate();
        holiday.setActive(true);
        holiday.setSource(5);
        // The whole value 0x41 must read back unchanged as the day of week.
        holiday.setDow(0x41);
        assertTrue(holiday.isActive() && !holiday.isDeleted());
        assertEquals(5, holiday.getSource());
        assertEquals(0x41, holiday.getDow());

        BridgeMacroStep step = new BridgeMacroStep();
        step.allocate();
        step.setDelay(true);
        step.setPause(true);
        step.setTimeout(true);
        // After delay, pause and timeout are all set, forceCommand must still leave the step
        // reading as a command.
        step.forceCommand();
        assertTrue(step.isCommand());
    }

    @Test
    void customStringReadsCutEscapesAndKeepsBackslashes() {
        // A lone trailing backslash is kept as a byte, while the four characters "\x0A" become the
        // single byte 0xFE.
        assertArrayEquals(bytes('o', 'k', '\\'), BridgeCustomString.getStringToHex("ok\\"));
        assertArrayEquals(bytes('o', 'k', 0xFE), BridgeCustomString.getStringToHex("ok\\x0A"));
        BridgeCustomString custom = new BridgeCustomString();
        custom.allocate();
        custom.setCommandBytes(bytes('C', ':', '\\', 'n', '\\'));
        // Passing getCommand back into setCommand must leave the bytes, including the backslash
        // before "n" and the final backslash, exactly as they were.
        custom.setCommand(custom.getCommand());
        assertArrayEquals(bytes('C', ':', '\\', 'n', '\\'), custom.getCommandAsByteArray());
    }

    @Test
    void anAbsentTemperatureIsNotTooCold() {
        CanReqTemperature temperature = new CanReqTemperature();
        temperature.setData(bytes(0, 0, 0, 0, 0)); // flags: neither reading present
        // With no reading present, getTemp gives -1 and the state must stay OK rather than report
        // too cold.
        assertEquals(-1, temperature.getTemp());
        assertEquals(QueryReturnStateType.OK, temperature.getWarnState().getType());
    }
}
