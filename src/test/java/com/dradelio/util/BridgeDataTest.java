/*
 * Checks BridgeData, which turns the rooms, channels, scenes and levels of a RoomStore into
 * records for each transfer location, against BridgeDataProcess, which reads such records back
 * from a Device. Records for a two-room house are written, served back by position through
 * Device.getData, and read in as rooms, channels and scenes, and channel scene info is decoded
 * into LevelInfo. A second test checks that asking for one record by position stops walking the
 * rooms once that record is made.
 */
package com.dradelio.util;

import static org.junit.jupiter.api.Assertions.*;

import com.dradelio.Fakes;
import com.dradelio.raapi.BridgeDataProcess;
import com.dradelio.raapi.Channel;
import com.dradelio.raapi.Device;
import com.dradelio.raapi.EEPROMloc;
import com.dradelio.raapi.LevelInfo;
import com.dradelio.raapi.Room;
import com.dradelio.raapi.RoomLevelInfo;
import com.dradelio.raapi.RoomStore;
import com.dradelio.raapi.RoomType;
import com.dradelio.raapi.Scene;
import com.dradelio.raapi.TransferLocation;
import com.dradelio.raapi.structures.RAPacketChannelBlock;
import com.dradelio.raapi.structures.RAPacketChannelSceneInfo;
import com.dradelio.raapi.structures.RAPacketRoomBlock;
import com.dradelio.raapi.structures.RAPacketSceneBlock;
import com.dradelio.raapi.structures.RaPacketChannelSceneInfoAdapter;
import com.dradelio.raapi.structures.RaStructureImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.junit.jupiter.api.Test;

class BridgeDataTest {

    /**
     * Joins Room and RoomLevelInfo so that one object can answer getLevelInfo as well as the room
     * methods.
     */
    interface LevelRoom extends Room, RoomLevelInfo {
    }

    private static Room room(int id, String title, Map<Integer, Channel> channels, Map<Integer, Scene> scenes, Map<Integer, LevelInfo> levels) {
        // getLevelInfo looks the second argument up in levels only when the first argument is 1,
        // and gives null for any other first argument.
        Function<Object[], Object> levelInfo = a -> (int) a[0] == 1 ? levels.get(a[1]) : null;
        return Fakes.of(LevelRoom.class, "getRoomId", id, "getTitle", title, "getLevelInfo", levelInfo,
                "getChannelByID", (Function<Object[], Object>) a -> channels.get(a[0]),
                "getSceneByID", (Function<Object[], Object>) a -> scenes.get(a[0]));
    }

    private static RoomStore house(Room... rooms) {
        return Fakes.of(RoomStore.class, "getRoomList", List.of(rooms));
    }

    @Test
    void roomStoreBecomesRecordsAndReadsBack() {
        LevelInfo rgb = new LevelInfo();
        rgb.setRed(10);
        rgb.setGreen(20);
        rgb.setBlue(30);
        LevelInfo warm = new LevelInfo();
        warm.setKelvin(2700);
        Channel spots = Fakes.of(Channel.class, "getChannelId", 1, "getTitle", "Spots");
        Scene dinner = Fakes.of(Scene.class, "getSceneId", 3, "getTitle", "Dinner");
        // The kitchen has one channel, one scene and two levels (RGB on 2, 2700 K on 3); the
        // living room has none of these, so only its room entry is read back.
        RoomStore house = house(room(1, "Küche", Map.of(1, spots), Map.of(3, dinner), Map.of(2, rgb, 3, warm)),
                room(2, "Living Room Lamps", Map.of(), Map.of(), Map.of()));

        BridgeData data = new BridgeData();
        // Each location keeps its own record list, so the device below can serve each list back by
        // its location.
        TransferLocation[] locs = {new EEPROMloc(0, "RoomData", RAPacketRoomBlock.class, 6),
            new EEPROMloc(0, "ChannelData", RAPacketChannelBlock.class, 3), new EEPROMloc(0, "SceneData", RAPacketSceneBlock.class, 1)};
        Map<TransferLocation, List<byte[]>> records = new HashMap<>();
        for (TransferLocation loc : locs) {
            records.put(loc, new ArrayList<>());
            // Each call walks the whole house and hands every record it makes to the consumer, in
            // order.
            data.getRoomData(loc, house, true, true, records.get(loc)::add);
        }
        List<byte[]> one = new ArrayList<>();
        // Asking for position 2 alone must give exactly one record, equal to the third from the
        // full walk.
        data.getRoomData(locs[0], 2, house, true, true, one::add);
        assertEquals(1, one.size());
        assertArrayEquals(records.get(locs[0]).get(2), one.get(0));

        Device bridge = Fakes.of(Device.class, "getData", (Function<Object[], Object>) a -> {
            List<byte[]> list = records.get(a[0]);
            RaStructureImpl block = new RaStructureImpl();
            // An index past the end of a list gets 16 zero bytes, so the reader meets an empty
            // record where the written ones end.
            block.setData((int) a[1] < list.size() ? list.get((int) a[1]) : new byte[16]);
            return block;
        });
        List<String> read = new ArrayList<>();
        new BridgeDataProcess() {
            @Override
            public void addRoom(int roomId, String roomName, RoomType type) {
                read.add("room " + roomId + " " + roomName);
            }

            @Override
            public void addChannel(int roomId, int channelId, String channelName, int channelType) {
                read.add("channel " + roomId + "/" + channelId + " " + channelName);
            }

            @Override
            public void addScene(int roomId, int sceneId, String sceneName, int sceneType) {
                read.add("scene " + roomId + "/" + sceneId + " " + sceneName);
            }
        }.process(bridge, locs[0], locs[1], locs[2]);
        // Rooms come first, then channels, then scenes, each in store order.
        assertEquals(List.of("room 1 Küche", "room 2 Living Room Lamps", "channel 1/1 Spots", "scene 1/3 Dinner"), read);

        List<LevelInfo> filled = new ArrayList<>();
        // Each LevelInfo passed as the third argument of setLevelInfo is collected in call order.
        RoomLevelInfo target = Fakes.of(RoomLevelInfo.class, "setLevelInfo", (Function<Object[], Object>) a -> filled.add((LevelInfo) a[2]));
        data.getRoomData(new EEPROMloc(0, "ChannelSceneInfo", RAPacketChannelSceneInfo.class, 4), house, true, true, rec -> {
            RAPacketChannelSceneInfo info = new RAPacketChannelSceneInfo();
            info.setData(rec);
            RaPacketChannelSceneInfoAdapter.fillLevelInfo(info, target);
        });
        // The first record filled is the RGB level and the second the 2700 K level, which carries
        // no colour.
        assertEquals(List.of(true, false), List.of(filled.get(0).hasColor(), filled.get(1).hasColor()));
        assertEquals(List.of(10, 20, 30), List.of(filled.get(0).getRed(), filled.get(0).getGreen(), filled.get(0).getBlue()));
        assertEquals(2700, filled.get(1).getKelvin());
    }

    @Test
    void recordByPositionStopsTheWalkOnceFound() {
        // Calling isRemoteHidden on this room fails the test, so reaching it means the walk went
        // on past position 0.
        Room untouchable = Fakes.of(Room.class, "isRemoteHidden", (Function<Object[], Object>) a -> {
            throw new AssertionError("walked on past the record");
        });
        List<byte[]> one = new ArrayList<>();
        // Position 0 is Hall, the first room; with both flags false, exactly one record must come
        // back.
        new BridgeData().getRoomData(new EEPROMloc(0, "RoomData", RAPacketRoomBlock.class, 4), 0,
                house(room(1, "Hall", Map.of(), Map.of(), Map.of()), untouchable), false, false, one::add);
        assertEquals(1, one.size());
    }
}
