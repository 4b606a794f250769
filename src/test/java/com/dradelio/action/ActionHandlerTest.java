/*
 * Checks how ActionHandler turns CAN payloads into RAction subclasses and how each action writes
 * its bytes back. Frames are given either as a CanIdx data value or as a room and channel pair,
 * plus the payload bytes. The tests cover current and legacy command numbers, racom frames wrapped
 * after 0xF0, and short or empty frames. A round-trip loop requires that decoding an action's own
 * getPayload gives an equal action for every listed command.
 */
package com.dradelio.action;

import static org.junit.jupiter.api.Assertions.*;

import com.dradelio.raapi.CanIdx;
import com.dradelio.raapi.enums.PirEventType;

import org.junit.jupiter.api.Test;

class ActionHandlerTest {

    @Test
    void decodesFramesIntoActions() {
        // Byte 2 of a 0x31 frame becomes the scene number, and the action keeps the CanIdx built
        // from the same three numbers.
        RAction scene = ActionHandler.handleData(new CanIdx(65, 20, 3).getData(), new byte[]{0x31, 0x01, 5, 0, 0, 0});
        assertEquals(5, ((RActionScene) scene).getSceneNumber());
        assertEquals(new CanIdx(65, 20, 3), scene.getIdx());

        // With the room and channel overload no unique id is known, so getActUniqueId reports -1.
        RAction stop = ActionHandler.handleData(20, 3, new byte[]{0x0F});
        assertInstanceOf(RActionStop.class, stop);
        assertEquals(-1, stop.getActUniqueId());

        // The reply action drops the leading 0xFA command byte and keeps only the bytes after it.
        RAction reply = ActionHandler.handleData(new CanIdx(1, 20, 3).getData(), new byte[]{(byte) 0xFA, 0x11, 0x22}, 3);
        assertArrayEquals(new byte[]{0x11, 0x22}, ((RActionReplyData) reply).getReplyData());

        // An unrecognised command keeps its bytes, zero-padded to eight: the two given bytes
        // followed by six zeros.
        RAction unknown = ActionHandler.handleData(20, 3, new byte[]{(byte) 0x99, 1});
        assertArrayEquals(new byte[]{(byte) 0x99, 1, 0, 0, 0, 0, 0, 0}, ((RActionUnknown) unknown).getUnknownPayload());
        // Room 1008 with channel 0 gives a firmware message whatever the payload byte is.
        assertInstanceOf(RActionFirmwareMesssage.class, ActionHandler.handleData(1008, 0, new byte[]{0x42}));
        // An empty payload has no command byte, so nothing is decoded and null is returned.
        assertNull(ActionHandler.handleData(20, 3, new byte[0]));

        // commandToAction takes either a command name or a command number, and returns null for a
        // name it does not know.
        assertInstanceOf(RActionToggle.class, ActionHandler.commandToAction("toggle"));
        assertInstanceOf(RActionSetColortemp.class, ActionHandler.commandToAction(0x3A));
        assertNull(ActionHandler.commandToAction("dance"));
    }

    @Test
    void upgradesLegacyCommands() {
        // Legacy command 0 becomes scene 0 and is flagged as received in legacy form.
        RActionScene off = (RActionScene) ActionHandler.handleData(20, 3, new byte[]{0});
        assertEquals(0, off.getSceneNumber());
        assertTrue(off.isReceivedAsLegacy());
        // Legacy commands are shifted down by two to give the scene: byte 5 gives scene 3.
        assertEquals(3, ((RActionScene) ActionHandler.handleData(20, 3, new byte[]{5})).getSceneNumber());
        // The legacy number itself is kept, so byte 3 reads back as 3 and 3 - 2 = 1 is the scene.
        assertEquals(1, ((RActionScene) ActionHandler.handleData(20, 3, new byte[]{3})).getLegacyCommandNumber() - 2);

        // Legacy 12 is a level command whose second byte, 200 here, is the level.
        RActionLevel dim = (RActionLevel) ActionHandler.handleData(20, 3, new byte[]{12, (byte) 200});
        assertEquals(200, dim.getLevel());
        assertEquals(12, dim.getLegacyCommandNumber());
        // Legacy 2 decodes as a downward fade and legacy 1 as a fade, each keeping its legacy
        // number.
        assertTrue(((RActionFade) ActionHandler.handleData(20, 3, new byte[]{2})).isDown());
        assertEquals(1, ((RActionFade) ActionHandler.handleData(20, 3, new byte[]{1})).getLegacyCommandNumber());

        // A plain 0x70 frame with a zero flag byte gives an INVALID event type, and the room stays
        // the one the frame was addressed to.
        RActionPirStatus oldPir = (RActionPirStatus) ActionHandler.handleData(20, 3, new byte[]{0x70, 0, 10});
        assertEquals(PirEventType.INVALID, oldPir.getType());
        assertEquals(20, oldPir.getActRoom());
        // After the 0xF0 racom prefix, instruction 0x70 with the 0x80 flag is converted to a PIR
        // status of type INITIAL.
        RActionPirStatus racomPir = (RActionPirStatus) ActionHandler.handleData(20, 3, new byte[]{(byte) 0xF0, 0x70, (byte) 0x80, 10});
        assertEquals(PirEventType.INITIAL, racomPir.getType());
        // A racom instruction 0x31 with these bytes is not converted and stays raw, and its
        // not-plate flag reads true.
        RActionRawRacom raw = (RActionRawRacom) ActionHandler.handleData(20, 3, new byte[]{(byte) 0xF0, 0x31, 4, 0, 0x04});
        assertEquals(0x31, raw.getInstruction());
        assertTrue(raw.isNotPlateFlag());
    }

    /**
     * commandToAction must return an action for each entry, because the round-trip loop calls
     * methods on the result without a null check.
     */
    private static final int[] COMMANDS = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 0x20, 0x21, 0x22, 0x23,
        0x24, 0x2A, 0x2B, 0x2C, 0x2D, 0x2E, 0x2F, 0x30, 0x31, 0x32, 0x33, 0x34, 0x37, 0x3A, 0x3B, 0x40, 0x50, 0x60, 0x70,
        0xF0, 0xF4, 0xF6, 0xF7, 0xF8, 0xFA, 0xFB, 0xFD, 0xFE, 0x99};

    @Test
    void everyActionEncodesAndDecodesEqual() {
        for (int command : COMMANDS) {
            RAction action = ActionHandler.commandToAction(command);
            // The array is sized by each action's own byte count, so every command is tested at
            // its full frame length.
            byte[] pattern = new byte[action.getByteCount()];
            for (int i = 1; i < pattern.length; i++) {
                // Filler bytes vary with position, for example 0x26 at index 1 and 0x4B at index
                // 2, so fields swapped between positions would show up.
                pattern[i] = (byte) (i * 0x25 + 1);
            }
            // Byte 0 is overwritten with the action's command so that decoding picks the same
            // class again.
            pattern[0] = (byte) action.getCommand();
            action.setData(pattern);
            action.setIdx(new CanIdx(7, 20, 3));
            // The action's getPayload is decoded rather than the pattern, because setData may
            // normalise bytes it does not keep.
            RAction decoded = ActionHandler.handleData(new CanIdx(7, 20, 3).getData(), action.getPayload());
            assertEquals(action, decoded, "command " + command);
            assertArrayEquals(action.getPayload(), decoded.getPayload(), "command " + command);
        }
    }

    @Test
    void payloadRulesOfSingleActions() {
        RActionScene scene = new RActionScene();
        // Byte 4 of a scene frame is the low byte of the fade rate, and the payload must come back
        // byte for byte, including the trailing 7.
        scene.setData(new byte[]{0x31, 0, 2, 0, 100, 7});
        assertEquals(100, scene.getrFadeRate().getLow());
        assertArrayEquals(new byte[]{0x31, 0, 2, 0, 100, 7}, scene.getPayload());

        RActionWriteChannelData write = new RActionWriteChannelData();
        write.setAddress(0x1000);
        // Channel data must fit in one unsigned byte, so 256 is rejected and 200 is accepted.
        assertThrows(IllegalArgumentException.class, () -> write.setChannelData(256));
        write.setChannelData(200);
        // The address 0x1000 is written as three bytes, high byte first (00 10 00), between the
        // 0x0B command and the data byte.
        assertArrayEquals(new byte[]{0x0B, 0, 0x10, 0, (byte) 200}, write.getPayload());

        RActionReplyData reply = new RActionReplyData();
        reply.setReplyData(new byte[]{1, 2});
        assertArrayEquals(new byte[]{(byte) 0xFA, 1, 2}, reply.getPayload());
        // Two reply bytes are accepted, but eight are rejected.
        assertThrows(IllegalArgumentException.class, () -> reply.setReplyData(new byte[8]));

        RActionAudio audio = new RActionAudio();
        audio.setAudioSystem("systemline");
        audio.setHostAddress("10.0.0.2");
        // Each audio command name and the host address must survive a setData/getPayload round
        // trip.
        for (String command : new String[]{"PLAY_SOURCE", "PLAY_FAVORITE", "TRANSPORT", "VOLUME_UP", "SET_MUTE"}) {
            audio.setAudioCommand(command);
            RActionAudio decoded = new RActionAudio();
            decoded.setData(audio.getPayload());
            assertEquals(command, decoded.getAudioCommand());
            assertEquals("10.0.0.2", decoded.getHostAddress());
        }
        String[] systemlineCommands = {"PLAY_SOURCE", "PLAY_FAVORITE", "TRANSPORT"};
        for (int i = 0; i < systemlineCommands.length; i++) {
            audio.setAudioCommand(systemlineCommands[i]);
            // For the systemline audio system, byte 6 carries 0x11, 0x12 and 0x13 for the three
            // commands, in that order.
            assertEquals(0x11 + i, audio.getPayload()[6]);
        }

        RActionSetRgb rgb = new RActionSetRgb();
        rgb.setRed(255);
        rgb.setGreen(0);
        rgb.setBlue(255);
        RActionSetRgb decodedRgb = new RActionSetRgb();
        decodedRgb.setData(rgb.getPayload());
        // The three colour setters end in a payload that decodes back to the same combined RGB
        // value.
        assertEquals(rgb.getRgb(), decodedRgb.getRgb());
    }

    @Test
    void shortLegacyAndRacomFramesDecode() {
        // A level frame cut down to its command byte decodes with level 0.
        assertEquals(0, ((RActionLevel) ActionHandler.handleData(20, 3, new byte[]{12})).getLevel());
        // A lone 0xF0 prefix still gives a raw racom action.
        assertInstanceOf(RActionRawRacom.class, ActionHandler.handleData(20, 3, new byte[]{(byte) 0xF0}));
        // With only three bytes, 0x70 is not turned into a PIR status, unlike the four-byte frame
        // above; it stays raw with data 5.
        RActionRawRacom racom = (RActionRawRacom) ActionHandler.handleData(20, 3, new byte[]{(byte) 0xF0, 0x70, 5});
        assertEquals(0x70, racom.getInstruction());
        assertEquals(5, racom.getDataMessage());
    }

    @Test
    void resetAndExtendedEepromWritePayloads() {
        // The reset payload takes no input: command 0xF4, a zero byte, then the fixed pair 0xAA
        // 0x55.
        assertArrayEquals(new byte[]{(byte) 0xF4, 0, (byte) 0xAA, 0x55}, new RActionReset().getPayload());
        RActionWriteExternalEeprom write = new RActionWriteExternalEeprom();
        write.setAddress(0x2345, true);
        assertTrue(write.isNfcExtendedWrite());
        // A frame starting 0x23 decodes as an external EEPROM write with the extended flag set;
        // the one-argument setAddress below clears that flag.
        RAction decoded = ActionHandler.handleData(20, 3, new byte[]{0x23, 0x45, 0x23, 0x01, 9});
        assertTrue(((RActionWriteExternalEeprom) decoded).isNfcExtendedWrite());
        write.setAddress(0x2345);
        assertFalse(write.isNfcExtendedWrite());
    }
}
