/*
 * Turns a RoomStore into fixed-length byte records for a TransferLocation, one kind per location
 * description: room names, channel names, scene names, channel scene levels, or channel scene
 * colour and kelvin info. For each record a packet block is given a fresh array of
 * location.getLength() bytes through setData, and its setters fill that array before the array
 * goes to the consumer. A name too long for one record can be followed by a second record marked
 * deleted that carries the rest of the name. Streaming stops at the next check of the shared
 * AtomicBoolean, which the positional overload sets once it has found its record.
 */
package com.dradelio.util;

import com.dradelio.raapi.Channel;
import com.dradelio.raapi.CompatConsumer;
import com.dradelio.raapi.LevelInfo;
import com.dradelio.raapi.Room;
import com.dradelio.raapi.RoomLevelInfo;
import com.dradelio.raapi.RoomMode;
import com.dradelio.raapi.RoomStore;
import com.dradelio.raapi.RoomType;
import com.dradelio.raapi.Scene;
import com.dradelio.raapi.TransferLocation;
import com.dradelio.raapi.structures.RAPacketChannelBlock;
import com.dradelio.raapi.structures.RAPacketChannelScene;
import com.dradelio.raapi.structures.RAPacketChannelSceneInfo;
import com.dradelio.raapi.structures.RAPacketRoomBlock;
import com.dradelio.raapi.structures.RAPacketSceneBlock;
import com.dradelio.raapi.structures.RaPacketBlock;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BridgeData {

    private final static Logger LOG = LoggerFactory.getLogger(BridgeData.class);

    /**
     * Position value that makes getRoomData stream every record instead of picking one by index.
     */
    public final static int ALL_RECORDS = -1;

    /**
     * getRoomData gets all its packet blocks from these public factories instead of calling
     * constructors, so a subclass can supply its own block types.
     */
    public RAPacketChannelScene getRAPacketChannelScene() {
        return new RAPacketChannelScene();
    }

    public RAPacketSceneBlock getRAPacketSceneBlock() {
        return new RAPacketSceneBlock();
    }

    public RAPacketChannelBlock getRAPacketChannelBlock() {
        return new RAPacketChannelBlock();
    }

    public RAPacketRoomBlock getRAPacketRoomBlock() {
        return new RAPacketRoomBlock();
    }

    public RAPacketChannelSceneInfo getRAPacketChannelSceneInfo() {
        return new RAPacketChannelSceneInfo();
    }

    /**
     * Selects one record by its zero-based index in the full stream, counting marker and
     * name-extension records too. For example, with thePos 2 and Unicode room data, index 0 is the
     * UTF-8 marker, 1 is the first room, and 2 is that room's extension or the next room.
     * Cancellation is only checked at loop boundaries, so a few more records may reach the wrapper
     * after the match; the counter is already past thePos, so they are dropped.
     */
    public void getRoomData(TransferLocation location, int thePos, RoomStore house, boolean useUnicode, boolean extendedNames, CompatConsumer<byte[]> vals) {

        if (thePos == ALL_RECORDS) {
            getRoomData(location, house, useUnicode, extendedNames, vals);
        } else {
            final AtomicInteger pos = new AtomicInteger();
            final AtomicBoolean cancelledGetRoomData = new AtomicBoolean();
            CompatConsumer<byte[]> buffWrapper = new CompatConsumer<byte[]>() {

                @Override
                public void accept(byte[] toWrap) {
                    // getAndIncrement compares the old value, so the first record seen is index 0.
                    if (pos.getAndIncrement() == thePos) {
                        vals.accept(toWrap);
                        cancelledGetRoomData.set(true);
                    }
                }
            };
            getRoomData(location, house, useUnicode, extendedNames, buffWrapper, cancelledGetRoomData);
        }
    }

    /**
     * Streams every record with a new cancel flag that nothing else can set, so the run always
     * goes to the end.
     */
    public void getRoomData(TransferLocation location, RoomStore house, boolean useUnicode, boolean extendedNames, CompatConsumer<byte[]> vals) {
        getRoomData(location, house, useUnicode, extendedNames, vals, new AtomicBoolean());
    }

    /**
     * Unknown descriptions produce no records. Inside each kind of record, rooms come in
     * getRoomList order and channels or scenes in ascending ID order.
     */
    public void getRoomData(TransferLocation location, RoomStore house, boolean useUnicode, boolean extendedNames, CompatConsumer<byte[]> vals, AtomicBoolean cancelled) {

        // One record for each room that is visible, has a title and has a legacy or null type.
        if (location.isDescription("RoomData")) {
            RAPacketRoomBlock rPRB = getRAPacketRoomBlock();
            rPRB.setUnicode(useUnicode);

            // Deleted marker record announcing UTF-8 encoded names
            if (useUnicode) {
                // The marker has its own array, which is sent without a copy; each room below
                // points the packet at a new array, so later setters do not touch the marker.
                byte[] rdata = new byte[location.getLength().intValue()];
                rPRB.setData(rdata);
                rPRB.setActive(true);
                rPRB.setDeleted(true);
                rPRB.setName("ENC=UTF8");
                rPRB.setType(0x00);
                rPRB.setRoom(0xFF);
                vals.accept(rdata);
            }

            for (Room room : house.getRoomList()) {
                if (cancelled.get()) {
                    return;
                }
                if (skipRoom(room, true)) {
                    continue;
                }
                byte[] rdata = new byte[location.getLength().intValue()];
                rPRB.setData(rdata);
                rPRB.setActive(true);
                rPRB.setDeleted(false);

                String title;
                if (useUnicode) {
                    // Unicode titles are cut to 28 UTF-8 bytes. Otherwise the title is not cut at
                    // all and only '&' becomes '+'.
                    title = processString(room.getTitle(), 28);
                } else {
                    title = processString(room.getTitle(), -1);
                }
                rPRB.setName(title);
                RoomType roomType = room.getType();
                if (roomType == null) {
                    rPRB.setType(0x00);
                } else {
                    // The room type is stored as its enum ordinal, so reordering RoomType changes
                    // the encoded byte.
                    rPRB.setType(roomType.ordinal());
                }
                rPRB.setRoom(room.getRoomId());
                // A copy is sent because processExtendedName may write the name overflow into this
                // same array, which then goes out as a second record.
                vals.accept(rdata.clone());

                // Room names are split at 14 units and channel and scene names at 13. Room
                // extensions are not limited by the location's record count, while channel and
                // scene extensions are.
                if (extendedNames && processExtendedName(title, rPRB, useUnicode, 14)) {
                    vals.accept(rdata);
                }
            }

        } else if (location.isDescription("ChannelData")) {
            // A first pass counts the channel records that will be written, so the number of spare
            // record slots for name extensions is known before any record is sent.
            RAPacketChannelBlock rPRB = getRAPacketChannelBlock();

            rPRB.setUnicode(useUnicode);
            int channelCount = 0;
            for (Room room : house.getRoomList()) {
                if (skipRoom(room, true)) {
                    continue;
                }
                // Channel IDs 0 to 15 are read here, while the ChannelScene and ChannelSceneInfo
                // branches start at 1.
                for (int ch = 0; ch < 16 && !cancelled.get(); ch++) {
                    Channel channel = room.getChannelByID(ch);
                    if (channel == null || channel.isRemoteHidden() || channel.getTitle() == null || channel.getTitle().isEmpty()) {
                        continue;
                    }
                    channelCount++;
                }
            }
            // Spare slots are the location count minus one per channel, minus one more. For
            // example, a count of 100 with 60 channels leaves 39 extension records.
            int avaibleExtendedNames = location.getCount() - channelCount - 1;

            for (Room room : house.getRoomList()) {
                if (cancelled.get()) {
                    return;
                }
                if (skipRoom(room, true)) {
                    continue;
                }
                for (int ch = 0; ch < 16; ch++) {
                    Channel channel = room.getChannelByID(ch);
                    if (channel == null || channel.isRemoteHidden() || channel.getTitle() == null || channel.getTitle().isEmpty()) {
                        continue;
                    }

                    // Channel titles are cut to 26 UTF-8 bytes even when useUnicode is false.
                    String title = processString(channel.getTitle(), 26);
                    if (channel.isRemoteHidden() || title.isEmpty()) {
                        continue;
                    }

                    byte[] rdata = new byte[location.getLength().intValue()];
                    rPRB.setData(rdata);
                    rPRB.setActive(true);
                    rPRB.setDeleted(false);
                    rPRB.setName(title);
                    if (channel.getType() == null) {
                        rPRB.setType(0x00);
                    } else {
                        // The channel type is sent as its legacy index, not its ordinal.
                        rPRB.setType(channel.getType().getLegacyIndex());
                    }
                    rPRB.setRoom(room.getRoomId());
                    rPRB.setChannel(channel.getChannelId());
                    vals.accept(rdata.clone());
                    if (extendedNames && processExtendedName(title, rPRB, useUnicode, 13)) {
                        // When the slots run out, the first part of the name is still sent; only
                        // the overflow is dropped and a warning is printed.
                        if (avaibleExtendedNames <= 0) {
                            System.out.println("WARN: Channel name not extended " + room.getTitle() + " - " + channel.getTitle());
                        } else {
                            vals.accept(rdata);
                            avaibleExtendedNames--;
                        }
                    }
                }
            }
        } else if (location.isDescription("SceneData")) {
            // Scene IDs 1 to 16 are read. A scene still titled with its default "Scene N" name, in
            // any case, is not sent. The one exception is scene 1 in a room whose mode is set and
            // is not S4OFF. The counting pass uses the same rule, so the spare-slot count matches
            // what the second pass writes.
            RAPacketSceneBlock rPRB = getRAPacketSceneBlock();

            rPRB.setUnicode(useUnicode);
            int sceneCount = 0;
            for (Room room : house.getRoomList()) {
                if (skipRoom(room, true)) {
                    continue;
                }
                for (int sc = 1; sc <= 16 && !cancelled.get(); sc++) {
                    Scene scene = room.getSceneByID(sc);
                    if (scene == null || scene.isRemoteHidden() || scene.getTitle() == null || scene.getTitle().isEmpty()) {
                        continue;
                    }
                    if (!scene.getTitle().equalsIgnoreCase("Scene " + sc) || (sc == 1 && room.getMode() != null && room.getMode() != RoomMode.S4OFF)) {
                        sceneCount++;
                    }
                }
            }

            int avaibleExtendedNames = location.getCount() - sceneCount - 1;

            for (Room room : house.getRoomList()) {
                if (skipRoom(room, true)) {
                    continue;
                }
                for (int sc = 1; sc <= 16 && !cancelled.get(); sc++) {
                    Scene scene = room.getSceneByID(sc);
                    if (scene == null || scene.isRemoteHidden() || scene.getTitle() == null || scene.getTitle().isEmpty()) {
                        continue;
                    }

                    String title = processString(scene.getTitle(), 26);
                    // Example: with the room mode null, scene 3 titled "scene 3" is skipped; with
                    // mode not S4OFF, scene 1 titled "Scene 1" is still written.
                    if (title.equalsIgnoreCase("Scene " + sc) && (sc != 1 || room.getMode() == null || room.getMode() == RoomMode.S4OFF)) {
                        continue;
                    }

                    byte[] rdata = new byte[location.getLength().intValue()];
                    rPRB.setData(rdata);
                    rPRB.setActive(true);
                    rPRB.setDeleted(false);
                    rPRB.setName(title);
                    if (null == room.getMode()) {
                        rPRB.setType(0x00);
                    } else {
                        // The scene record's type comes from the room's mode, not from the scene.
                        rPRB.setType(room.getMode().getVal());
                    }
                    rPRB.setRoom(room.getRoomId());
                    rPRB.setScene(scene.getSceneId());
                    vals.accept(rdata.clone());
                    if (extendedNames && processExtendedName(title, rPRB, useUnicode, 13)) {
                        if (avaibleExtendedNames <= 0) {
                            System.out.println("WARN: Scene name not extended " + room.getTitle() + " - " + scene.getTitle());
                        } else {
                            vals.accept(rdata);
                            avaibleExtendedNames--;
                        }
                    }
                }
            }
        } else if (location.isDescription("ChannelScene")) {
            // One record for each visible channel 1 to 15 holding its level for scenes 1 to 16.
            // Here rooms are filtered without the legacy type check, so non-legacy rooms are
            // included.
            RAPacketChannelScene rPRB = getRAPacketChannelScene();

            for (Room room : house.getRoomList()) {
                if (skipRoom(room, false)) {
                    continue;
                }
                for (int channelID = 1; channelID < 16 && !cancelled.get(); channelID++) {
                    Channel channelByID = room.getChannelByID(channelID);
                    if (null != channelByID && !channelByID.isRemoteHidden()) {
                        byte[] rdata = new byte[location.getLength().intValue()];
                        rPRB.setData(rdata);
                        rPRB.setActive(true);
                        rPRB.setDeleted(false);
                        rPRB.setRoom(room.getRoomId());
                        rPRB.setChannel(channelID);

                        for (int sceneID = 1; sceneID <= 16; sceneID++) {
                            rPRB.setScene(sceneID, room.getsceneLevel(channelID, sceneID));
                        }

                        // Records for which Raw.countTrue over the whole array reports zero are
                        // not sent.
                        int countTrue = Raw.countTrue(rdata, 0);
                        if (countTrue != 0) {
                            vals.accept(rdata);
                        }
                    }
                }
            }
        } else if (location.isDescription("ChannelSceneInfo")) {

            // Only rooms that are RoomLevelInfo get records here: one for each channel and scene
            // pair whose LevelInfo has a colour or a kelvin value. Colour wins when both are
            // present.
            for (Room room : house.getRoomList()) {
                if (!(room instanceof RoomLevelInfo) || skipRoom(room, false)) {
                    continue;
                }

                for (int channelNumber = 1; channelNumber < 16 && !cancelled.get(); channelNumber++) {
                    Channel channel = room.getChannelByID(channelNumber);
                    if (null == channel || channel.isRemoteHidden()) {
                        continue;
                    }

                    RoomLevelInfo rli = (RoomLevelInfo) room;
                    for (int sceneNumber = 1; sceneNumber <= 16; sceneNumber++) {
                        LevelInfo levelInfo = rli.getLevelInfo(channelNumber, sceneNumber);
                        if (null == levelInfo || !(levelInfo.hasColor() || levelInfo.getKelvin() != null)) {
                            continue;
                        }
                        // Unlike the other branches, this one creates a new packet block for each
                        // record.
                        RAPacketChannelSceneInfo rPRB = getRAPacketChannelSceneInfo();

                        byte[] rdata = new byte[location.getLength().intValue()];
                        rPRB.setData(rdata);
                        rPRB.setActive(true);
                        rPRB.setDeleted(false);
                        rPRB.setRoom(room.getRoomId());
                        rPRB.setChannel(channelNumber);
                        rPRB.setScene(sceneNumber);

                        if (levelInfo.hasColor()) {
                            rPRB.setRgb(levelInfo.getRed(), levelInfo.getGreen(), levelInfo.getBlue());
                        } else if (levelInfo.getKelvin() != null) {
                            rPRB.setKelvin(levelInfo.getKelvin());
                        }

                        vals.accept(rdata);
                    }
                }
            }
        }
    }

    /**
     * Rooms that are hidden or untitled are skipped. With checkType set, rooms with a non-legacy
     * type are also skipped; a null type passes.
     */
    private static boolean skipRoom(Room room, boolean checkType) {
        if (room.isRemoteHidden()) {
            return true;
        }
        if (null == room.getTitle() || room.getTitle().isEmpty()) {
            return true;
        }
        if (checkType) {
            if (null != room.getType() && !room.getType().isLegacy()) {
                return true;
            }
        }
        return false;
    }

    /**
     * With a positive limit, characters are removed from the end one at a time until the UTF-8
     * encoding fits. For example, 30 ASCII characters with limit 26 keep the first 26, and a
     * two-byte character that would cross the limit is dropped whole. '&' is then replaced with
     * '+' whether or not the title was cut.
     */
    private static String processString(String title, int cropUnicode) {
        if (cropUnicode > 0) {
            // Crop by encoded byte length, not by character count
            Charset charSet = Charset.forName("UTF-8");
            if (title.getBytes(charSet).length > cropUnicode) {
                for (int i = title.length(); i >= 0; i--) {
                    String substring = title.substring(0, i);
                    byte[] bytes = substring.getBytes(charSet);
                    if (bytes.length <= cropUnicode) {
                        title = substring;
                        break;
                    }
                }
            }
        }
        return title.replace('&', '+');
    }

    /**
     * When the name exceeds max (UTF-8 bytes in Unicode mode, characters otherwise), writes the
     * remainder as the packet's name, marks the record active and deleted, and returns true. The
     * packet still points at the previous record's array, so that array now holds the extension.
     * Unicode example with max 13: a 20-byte title gives bytes 13 to 19; a 30-byte title gives
     * only bytes 13 to 25. Non-Unicode mode passes the whole remainder.
     */
    private static boolean processExtendedName(String title, RaPacketBlock packet, boolean useUnicode, int max) {
        byte[] titleBytes = null;
        try {
            titleBytes = title.getBytes("UTF-8");
        } catch (UnsupportedEncodingException ex) {
            // On this failure titleBytes stays null, so no extension record is produced.
            LOG.error("Missing encoding", ex);
        }

        if (titleBytes != null && ((!useUnicode && title.length() > max) || (useUnicode && titleBytes.length > max))) { // we have a long name and need to split it

            if (useUnicode) {
                byte[] namePart2 = new byte[Math.min(max, titleBytes.length - max)];
                System.arraycopy(titleBytes, max, namePart2, 0, Math.min(max, titleBytes.length - max));
                packet.setNameRaw(namePart2);
            } else {
                packet.setName(title.substring(max));
            }
            packet.setActive(true);
            packet.setDeleted(true);
            return true;
        }
        return false;
    }
}
