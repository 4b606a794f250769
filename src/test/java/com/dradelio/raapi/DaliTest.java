/*
 * Checks DALI command bytes and names, fade-time text, and the 64-entry DaliMapMapping that maps
 * DALI short addresses to room and channel pairs. setRoomsAndChannels places entry n of the list
 * at short address n, and getRoomAndChannels reads all 64 slots back. Skipped or incomplete
 * entries leave their slot empty without shifting the entries after them.
 */
package com.dradelio.raapi;

import static org.junit.jupiter.api.Assertions.*;

import com.dradelio.raapi.structures.DaliMapMapping;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class DaliTest {

    @Test
    void commandsFadesAndChannelMapRoundTrip() {
        assertEquals((byte) 0x10, DaliCommand.DALI_GO_TO_SCENE.getGeneralDataByte());
        assertEquals(0x10, DaliCommand.DALI_GO_TO_SCENE.getRange());
        assertEquals((byte) 0xA5, DaliCommand.DALI_INITIALISE.getExtendedAddressByte());
        assertEquals((byte) 0xC1, DaliCommand.DALI_ENABLE_DEVICE_TYPE_X.getExtendedAddressByte());
        // DALI_TERMINATE has no general data byte, so asking for one throws.
        assertThrows(IllegalArgumentException.class, DaliCommand.DALI_TERMINATE::getGeneralDataByte);
        assertEquals("Reset (20)", DaliCommand.DALI_RESET.toString());
        // Commands with a readable name show it with their code in brackets; others show the enum
        // name.
        assertEquals("DALI_TERMINATE (100)", DaliCommand.DALI_TERMINATE.toString());

        assertEquals("Fastest", DaliValues.getStandardFadeTimeText(0));
        assertEquals("0.7s", DaliValues.getFadeTimeText(1));
        // Values 0x10 and up index a second table in milliseconds; 0x50 is past every table and
        // reads Invalid.
        assertEquals("200ms", DaliValues.getFadeTimeText(0x11));
        assertEquals("Invalid", DaliValues.getFadeTimeText(0x50));
        assertEquals("358/s", DaliValues.getFadeRateString(1));
        assertEquals("100ms", DaliValues.getExtFadeTimeText(0));
        // The index nearest the DALI value 0x24 is labelled 5s and maps back to exactly 0x24.
        int fiveSeconds = DaliValues.getNearestExtFadeTimeIndex(0x24);
        assertEquals("5s", DaliValues.getExtFadeTimeText(fiveSeconds));
        assertEquals(0x24, DaliValues.getExtFadeTimeDaliValue(fiveSeconds));

        DaliMapMapping map = new DaliMapMapping();
        map.allocate();
        // The call returns false here; the null in the middle leaves slot 1 empty.
        assertFalse(map.setRoomsAndChannels(Arrays.asList(new RoomChannelBasic(5, 1), null, new RoomChannelBasic(6, 2))));
        List<RoomChannelBasic> back = map.getRoomAndChannels();
        assertEquals(64, back.size());
        assertEquals(List.of(5, 1, 6, 2), List.of(back.get(0).getRoom(), back.get(0).getChannel(), back.get(2).getRoom(), back.get(2).getChannel()));
        assertNull(back.get(1));
        // Room 6 is the second distinct room, so its room index is 1.
        assertEquals(1, map.getChannelMap(2).getRoomIndex());
    }

    @Test
    void skippedEntriesKeepTheirShortAddress() {
        DaliMapMapping map = new DaliMapMapping();
        map.allocate();
        // A channel given as null makes slot 1 inactive, but room 6 channel 2 still lands at slot
        // 2.
        map.setRoomsAndChannels(Arrays.asList(new RoomChannelBasic(5, 1), new RoomChannelBasic(5, null), new RoomChannelBasic(6, 2)));
        assertFalse(map.getChannelMap(1).isActive());
        assertEquals(2, map.getChannelMap(2).getChannel());

        List<RoomChannelBasic> seventeenRooms = new ArrayList<>();
        for (int room = 1; room <= 17; room++) {
            seventeenRooms.add(new RoomChannelBasic(room, 1));
        }
        seventeenRooms.add(new RoomChannelBasic(1, 2));
        // The seventeenth distinct room gets no mapping and the call returns true, yet the later
        // entry for room 1 channel 2 still fills slot 17.
        assertTrue(map.setRoomsAndChannels(seventeenRooms));
        assertFalse(map.getChannelMap(16).isActive());
        assertEquals(2, map.getChannelMap(17).getChannel());
    }

    @Test
    void aChannelWithoutARoomIsLeftOut() {
        DaliMapMapping map = new DaliMapMapping();
        map.allocate();
        // A null room leaves slot 0 empty, and the next entry keeps slot 1.
        map.setRoomsAndChannels(Arrays.asList(new RoomChannelBasic(null, 1), new RoomChannelBasic(6, 2)));
        assertNull(map.getRoomAndChannels().get(0));
        assertEquals(2, map.getChannelMap(1).getChannel());
    }
}
