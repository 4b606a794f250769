/*
 * Covers conversion between racom messages and CAN actions in both directions, plus the fade-rate
 * encoding they share. RacomToCan.convert takes either an RActionRawRacom or loose values (room,
 * channel, instruction, data, sub data, flag) and returns the matching action, or a raw racom
 * action when none matches. CanToRacom.process turns an action or a command and its bytes into an
 * {instruction, data, sub data} triple, or null. Toggle actions are checked for the scene, level
 * or fade they stand for.
 */
package com.dradelio.action;

import static org.junit.jupiter.api.Assertions.*;

import com.dradelio.raapi.RFadeRate;
import com.dradelio.raapi.enums.PirEventType;
import com.dradelio.util.CanToRacom;

import org.junit.jupiter.api.Test;

class RacomConversionTest {

    @Test
    void convertsRacomMessagesToActions() {
        RActionRawRacom message = new RActionRawRacom();
        message.setActRoom(20);
        message.setActChannel(3);
        message.setInstruction(0x31);
        message.setDataMessage(5);
        // Sub data 130 is an exponential fade value; converted, it gives a non-default fade rate
        // whose wired 16-bit value is 132.
        message.setSubData(130);
        RActionScene scene = (RActionScene) RacomToCan.convert(message);
        assertEquals(5, scene.getSceneNumber());
        assertEquals(20, scene.getActRoom());
        assertFalse(scene.isDefaultFadeRate());
        assertEquals(132, (scene.getrFadeRate().getHigh() << 8) + scene.getrFadeRate().getLow());

        // An instruction with no CAN equivalent comes back as a raw racom action that keeps its
        // wired flag.
        message.setInstruction(0x99);
        message.setWiredFlag(true);
        RActionRawRacom raw = (RActionRawRacom) RacomToCan.convert(message);
        assertEquals(0x99, raw.getInstruction());
        assertTrue(raw.isWiredFlag());

        // With the final argument true, the level action is marked both as legacy and as not a
        // plate.
        RActionLevel level = (RActionLevel) RacomToCan.convert(20, 3, 0x0c, 200, 0, true);
        assertEquals(200, level.getLevel());
        assertTrue(level.isReceivedAsLegacy() && level.isNotAPlate());
        assertTrue(((RActionFade) RacomToCan.convert(20, 3, 0x32, 1, 0, false)).isDown());
        // Conversions with no special handling lay the payload out as instruction, zero, data, sub
        // data.
        assertArrayEquals(new byte[]{0x3A, 0, 0x72, 0x01}, RacomToCan.convert(20, 3, 0x3A, 0x72, 0x01, false).getPayload());
        assertArrayEquals(new byte[]{0x50, 0, 7, 9}, RacomToCan.convert(20, 3, 0x50, 7, 9, false).getPayload());
        // A 0xF0/0x70 message with sub data 0 becomes a PIR status on room 1023 rather than the
        // given room 20.
        RActionPirStatus pir = (RActionPirStatus) RacomToCan.convert(20, 3, 0xF0, 0x70, 0, true);
        assertEquals(1023, pir.getActRoom());
        // Sub data 0x8A splits into the 0x80 flag, which gives INITIAL, and motion index 0x0A,
        // which is 10.
        pir = (RActionPirStatus) RacomToCan.convert(20, 3, 0xF0, 0x70, 0x8A, true);
        assertEquals(PirEventType.INITIAL, pir.getType());
        assertEquals(10, pir.getMotionIdx());
        assertInstanceOf(RActionRawRacom.class, RacomToCan.convert(20, 3, 0xF0, 0x31, 0, true));
    }

    @Test
    void fadeRateConvertsBetweenWiredAndExponential() {
        RFadeRate rate = new RFadeRate();
        for (int exp = 1; exp <= 255; exp++) {
            rate.setValueForExp(exp);
            // The byte is masked because getExpByteVal is signed; every exponent from 1 to 255
            // must round-trip exactly.
            assertEquals(exp, rate.getExpByteVal() & 0xFF);
        }
        // A wired rate of zero gives exponent 1, not 0.
        rate.setValueFromWired((byte) 0, (byte) 0);
        assertEquals(1, rate.getExpByteVal());
    }

    @Test
    void convertsActionsToRacom() {
        RActionScene scene = new RActionScene();
        scene.setSceneNumber(2);
        // Scene 2 with the default fade goes out in legacy form as command 4 (2 + 2), with no
        // data.
        assertArrayEquals(new int[]{4, 0, 0}, CanToRacom.process(scene));
        scene.setSceneNumber(7);
        RFadeRate rate = new RFadeRate();
        rate.setValueForExp(130);
        scene.setrFadeRate(rate);
        scene.setDefaultFadeRate(false);
        // A scene with its own fade rate goes out as instruction 49 (0x31) with the scene number
        // and the exponent 130.
        assertArrayEquals(new int[]{49, 7, 130}, CanToRacom.process(scene));

        // With byte 1 zero, a 0x34 frame stays instruction 52; with byte 1 set to 1 it becomes
        // legacy level 12 and its sub data drops to 0.
        assertArrayEquals(new int[]{52, 100, 136}, CanToRacom.process(new byte[]{0x34, 0, 100, 0, (byte) 200, 0}));
        assertArrayEquals(new int[]{12, 100, 0}, CanToRacom.process(new byte[]{0x34, 1, 100, 0, (byte) 200, 0}));
        // A command with no data may be given null bytes.
        assertArrayEquals(new int[]{15, 0, 0}, CanToRacom.process(15, null));
        // A scene frame too short for its fields, and a command with no racom form, both give
        // null.
        assertNull(CanToRacom.process(0x31, new byte[]{1, 20}));
        assertNull(CanToRacom.process(0x99, new byte[]{1, 2}));

        RAction toggle = RacomToCan.convert(20, 3, 51, 100, 0x80, false);
        // A toggle built from racom values converts back to the same triple.
        assertArrayEquals(new int[]{51, 100, 128}, CanToRacom.process(toggle));
    }

    @Test
    void togglesTranslateIntoSceneLevelOrFade() {
        // Byte 1's 0x80 flag selects level mode, byte 2 (150) is the value and byte 3 (1) the on
        // state, so the toggle stands for level 150 in the same room.
        RActionToggle toggle = (RActionToggle) ActionHandler.handleData(20, 3, new byte[]{0x33, (byte) 0x80, (byte) 150, 1});
        RActionLevel level = (RActionLevel) toggle.getTranslatedAction();
        assertEquals(150, level.getLevel());
        assertEquals(20, level.getActRoom());
        toggle.setOnState(false);
        // In the off state the level is 0 instead of the stored 150.
        assertEquals(0, ((RActionLevel) toggle.getTranslatedAction()).getLevel());

        toggle.setLevel(false);
        toggle.setFade(true);
        toggle.setOnState(true);
        assertTrue(((RActionFade) toggle.getTranslatedAction()).isDown());

        toggle.setFade(false);
        // With neither level nor fade set, the same value byte is read as scene 150.
        assertEquals(150, ((RActionScene) toggle.getTranslatedAction()).getSceneNumber());
        // A toggle made from racom values has no translated action and gives null.
        assertNull(((RActionToggle) RacomToCan.convert(20, 3, 51, 100, 0x80, false)).getTranslatedAction());
    }
}
