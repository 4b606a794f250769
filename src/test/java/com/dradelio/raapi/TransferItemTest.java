/*
 * Checks TransferItem's stage, pause and failure text and its copy, the EEPROMloc description and
 * address arithmetic, and how TransferItemAdapater marshals room channels. A TransferItem is given
 * a transfer type, locations and room channels, then moved through paused, success and failed
 * states, and its status text and completion are checked at each one.
 */
package com.dradelio.raapi;

import static org.junit.jupiter.api.Assertions.*;

import com.dradelio.raapi.structures.RAPacketRoomBlock;
import com.dradelio.raapi.structures.RAPacketSceneBlock;

import java.util.List;

import org.junit.jupiter.api.Test;

class TransferItemTest {

    @Test
    void transferItemWalksItsStagesDescribesItselfAndCopies() throws Exception {
        // Four scene blocks from address 0x10: getLength is 16 and the end is 0x10 + 4 * 16 =
        // 0x50.
        EEPROMloc scenes = new EEPROMloc(0x10, "SceneData", RAPacketSceneBlock.class, 4);
        assertTrue(scenes.isDescriptionType("SceneData", RAPacketSceneBlock.class));
        assertFalse(scenes.isDescription("RoomData"));
        assertEquals(16, scenes.getLength());
        assertEquals(0x50, scenes.getEndAddress());

        TransferItem item = new TransferItem();
        item.setTransferType(TransferType.UPLOAD);
        item.setLocations(List.of(scenes));
        item.setRoomChannels(List.of(new RoomChannelBasic(3, 2)));
        assertEquals("Waiting", item.getStatusText());
        assertFalse(item.isComplete());
        // Pausing changes only the status text; a paused item that has not finished is still not
        // complete.
        item.setPaused(true);
        assertEquals("Paused", item.getStatusText());
        item.setPaused(false);
        item.setStage(TransferStage.SUCCESS);
        assertTrue(item.isComplete() && item.isSuccess());
        // setFailed puts its message in the status text and leaves the item complete.
        item.setFailed("Timeout", null);
        assertEquals("Timeout", item.getStatusText());
        assertTrue(item.isComplete());
        assertEquals("Cached Device", item.getDisplayType());
        // The text joins room, channel, display type and the location descriptions in that order.
        assertEquals("Room 3 Channel 2 Cached Device SceneData", item.toString());

        // The copy is a separate object that keeps the FAILURE stage and gives the same text.
        TransferItem copy = item.clone();
        assertNotSame(item, copy);
        assertEquals(TransferStage.FAILURE, copy.getStage());
        assertEquals(item.toString(), copy.toString());

        RoomChanneList list = new RoomChanneList();
        list.setRoomChannels(List.of(new RoomChannelDevice(5, 7)));
        // Marshalling turns each RoomChannelDevice into a plain RoomChannelBasic with the same
        // room and channel.
        RoomChannel marshalled = new TransferItemAdapater().marshal(list).getRoomChannels().get(0);
        assertEquals(RoomChannelBasic.class, marshalled.getClass());
        assertEquals(List.of(5, 7), List.of(marshalled.getRoom(), marshalled.getChannel()));
    }

    @Test
    void eepromLocRejectsAnotherClassAndComparesSourcesBothWays() {
        EEPROMloc rooms = new EEPROMloc(0, "RoomData", RAPacketRoomBlock.class, 4);
        // Asking with a matching description but a different block class throws instead of
        // returning false.
        assertThrows(IllegalArgumentException.class, () -> rooms.isDescriptionType("RoomData", RAPacketSceneBlock.class));
        EEPROMloc noSource = new EEPROMloc(1, "Level", 1, 1, null);
        EEPROMloc external = new EEPROMloc(1, "Level", 1, 1, EEPROMSource.External);
        // A location with no source must differ from one with a source, whichever side equals is
        // called on.
        assertNotEquals(external, noSource);
        assertNotEquals(noSource, external);
    }
}
