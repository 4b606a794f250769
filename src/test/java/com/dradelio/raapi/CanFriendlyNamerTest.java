/*
 * Checks how CanFriendlyNamer describes actions, raw action bytes, rooms and channels in text. A
 * fake kitchen room supplies its own title, a title for channel 3 and a title for scene 2, and
 * null for other ids; passing null rooms gives numbers only. The tests also check the value lists
 * offered for macros, scenes and toggles.
 */
package com.dradelio.raapi;

import static org.junit.jupiter.api.Assertions.*;

import com.dradelio.Fakes;
import com.dradelio.action.ActionHandler;
import com.dradelio.action.RActionPirStatus;
import com.dradelio.action.RActionScene;
import com.dradelio.action.RActionSetRgb;
import com.dradelio.raapi.enums.PirEventType;

import java.util.List;
import java.util.function.Function;

import org.junit.jupiter.api.Test;

class CanFriendlyNamerTest {

    /**
     * Only channel 3 and scene 2 have titles; any other id gives null, so the namer has to handle
     * missing entries.
     */
    private final Room kitchen = Fakes.of(Room.class, "getTitle", "Kitchen",
            "getChannelByID", (Function<Object[], Object>) a -> (int) a[0] == 3 ? Fakes.of(Channel.class, "getTitle", "Lights") : null,
            "getSceneByID", (Function<Object[], Object>) a -> (int) a[0] == 2 ? Fakes.of(Scene.class, "getTitle", "Dinner") : null);

    @Test
    void describesActionsWithTheirRoom() {
        RActionScene scene = new RActionScene();
        scene.setActRoom(20);
        scene.setActChannel(3);
        scene.setSceneNumber(2);
        assertEquals("[RM:20 Kitchen][CH:3 Lights] Dinner", CanFriendlyNamer.getFriendlyString(scene, List.of(kitchen)));
        scene.setSceneNumber(0);
        // Without rooms only the numbers appear, and scene 0 is named OFF.
        assertEquals("[RM:20][CH:3] OFF", CanFriendlyNamer.getFriendlyString(scene, null));

        RActionPirStatus pir = new RActionPirStatus();
        pir.setActRoom(1);
        pir.setType(PirEventType.INITIAL);
        assertEquals("[RM:1] PIR_STATUS ID: 256 - Initial Detection", CanFriendlyNamer.getFriendlyString(pir, null));
        RActionSetRgb rgb = new RActionSetRgb();
        rgb.setActRoom(12);
        rgb.setActChannel(1);
        rgb.setRed(255);
        rgb.setBlue(128);
        // The green channel was never set, so it is shown as 0.
        assertEquals("[RM:12][CH:1] SET_RGB (255,0,128)", CanFriendlyNamer.getFriendlyString(rgb, null));
        // A firmware frame, room 1008 with channel 0, gets a fixed description with no room or
        // channel prefix.
        assertEquals("Firmware upgrade", CanFriendlyNamer.getFriendlyString(ActionHandler.handleData(1008, 0, new byte[]{1}), null));
    }

    /**
     * Narrows each int to a byte and describes the array from offset 0, so the tests can write
     * values such as 0xFA without casts.
     */
    private static String describe(int... bytes) {
        byte[] data = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            data[i] = (byte) bytes[i];
        }
        StringBuilder sb = new StringBuilder();
        CanFriendlyNamer.actionPayloadToStringNoOffset(sb, data, 0, true, null);
        return sb.toString();
    }

    @Test
    void describesStoredActionBytes() {
        assertEquals("REPLY DATA 11223344", describe(0xFA, 0x11, 0x22, 0x33, 0x44));
        // Stored macro and step numbers count from zero and are shown from one: macro 2 reads as
        // Macro 3, step 1 as STEP 2.
        assertEquals("Macro 3: Start STEP 2", describe(0x30, 1, 2, 1));
        assertEquals("MAP CONTROL Map All 1->4", describe(0x2A, 0x80, 0, 3));
        // Each number in a range is also shown plus one: 0 and 1 read as 1->2, 2 and 3 as 3->4.
        assertEquals("MACRO CONTROL DISABLE 1->2 STEP: 3->4", describe(0x2C, 0, 0, 1, 2, 3));
        // The level byte is shown as a percentage of 255, so 0xFF is 100%.
        assertEquals("TOGGLE: 100% On", describe(0x33, 0x80, 0xFF, 1));
        assertEquals("TOGGLE: Scene 2 Off", describe(0x33, 0, 2, 0));
        assertEquals("TUNEABLE_WHITE 15", describe(0x3A, 0, 0xFF, 0xFF));
        assertEquals("AUDIO: SOURCE", describe(0x40, 2, 0, 0, 0, 0, 0x11, 0));
        assertEquals("HOLIDAY Start Record", describe(0x2F, 2));
        assertEquals("ACTION ID: 153", describe(0x99));
        // An unknown macro operation, 9 here, is reported as a parser error rather than being
        // skipped.
        assertEquals("Macro 3: Cmd 48 (Feedback parser error)", describe(0x30, 9, 2, 0));
        // A three-byte array is rejected as too short before any command is read.
        assertEquals("ERROR: Data Length", CanFriendlyNamer.actionPayloadToString(new byte[3], null));
        // This form reads the command at index 3, and 128 of 255 rounds down to 50%.
        assertEquals("50%", CanFriendlyNamer.actionPayloadToString(new byte[]{0, 0, 0, 0x34, 0, (byte) 128}, null));
    }

    @Test
    void namesRoomsChannelsAndValueLists() {
        StringBuilder sb = new StringBuilder();
        // All four calls append to one builder; only the last passes a room and a final true,
        // which wraps room and channel in coloured font tags.
        CanFriendlyNamer.getFriendlyRoomChannel(sb, 1023, 255, null, false, true, false);
        CanFriendlyNamer.getFriendlyRoomChannel(sb, 1023, 5, null, true, true, false);
        CanFriendlyNamer.getFriendlyRoomChannel(sb, 0, 255, null, false, false, false);
        CanFriendlyNamer.getFriendlyRoomChannel(sb, 20, 3, kitchen, true, false, true);
        assertEquals("[BROADCAST]NO ROOM[HOUSE MASTER][LAST USED]"
                + "<font color=\"#274271\">[RM:20 Kitchen]</font><font color=\"#A17037\">[CH:3 Lights]</font>", sb.toString());

        assertEquals(32, CanFriendlyNamer.macroValues().size());
        // There are 32 macro names, numbered from 1, so index 31 is MACRO 32.
        assertEquals("MACRO 32", CanFriendlyNamer.macroValues().get(31));
        // The scene list starts with OFF, uses a generic name where the room has no scene title,
        // and uses the room's title where it has one.
        assertEquals(List.of("OFF", "SCENE 1", "Dinner"), CanFriendlyNamer.sceneValues(kitchen).subList(0, 3));
        List<String> toggles = CanFriendlyNamer.toggleValues(null);
        assertEquals(18, toggles.size());
        assertEquals("LEVEL", toggles.get(17));
    }
}
