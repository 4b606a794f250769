/*
 * Checks that the hub's JSON messages survive a Jackson round trip: each value is written, read
 * back into its own class and written again, and the two JSON trees must match. It also checks a
 * TrackerResponeRoom that starts empty or is read without channels. RootInfo's date map must match
 * the clock in two time zones, and its date string must stay stable while four threads format
 * dates at once.
 */
package com.dradelio.raapi.models;

import static org.junit.jupiter.api.Assertions.*;

import com.dradelio.action.ActionDirection;
import com.dradelio.action.RActionLevel;
import com.dradelio.action.RActionReplyData;
import com.dradelio.raapi.TrackerResponeRoom;
import com.dradelio.raapi.TrackerResponeRoomChannel;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

class HubMessagesJsonTest {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    /** Writes the value, reads it back and checks it writes the same again (RootInfo's "date" is the clock). */
    private static <T> T readBack(T value) throws Exception {
        String json = MAPPER.writeValueAsString(value);
        @SuppressWarnings("unchecked")
        T back = (T) MAPPER.readValue(json, value.getClass());
        ObjectNode written = (ObjectNode) MAPPER.readTree(json);
        ObjectNode rewritten = (ObjectNode) MAPPER.readTree(MAPPER.writeValueAsString(back));
        // With "date" removed from both trees, every other field is compared exactly; ObjectNode
        // equality goes by field names and values, not by field order.
        written.remove("date");
        rewritten.remove("date");
        assertEquals(written, rewritten);
        return back;
    }

    @Test
    void hubMessagesReadBackEqual() throws Exception {
        RootInfo root = new RootInfo();
        root.setHubId("hub-1");
        root.setDateMs(1_000L);
        assertEquals("hub-1", readBack(root).getHubId());
        // The null second argument must also write and read back to the same JSON.
        readBack(new HubProgressMessage("job-1", null, 40, "Uploading"));
        HubActionEvent event = new HubActionEvent(null, new HubActionExtras().addItem(HubActionExtras.EXTRA_SOURCE_IP, "10.0.0.2"),
                ActionDirection.INPUT, "keypad", new Date(5_000L), UUID.randomUUID());
        event.setState(HubActionEventState.COMPLETED);
        assertEquals(event.getUuid(), readBack(event).getUuid());
        CanState can = new CanState();
        can.addMessageTx();
        // The bus-off state derived from comStat 0x21 must read the same after the round trip.
        can.setComStat(0x21);
        assertTrue(readBack(can).isTxBusOff());
        TrackerResponeRoom room = new TrackerResponeRoom(4, "Hall");
        room.putChannelValue(1, new TrackerResponeRoomChannel());
        assertNotNull(readBack(room).getChannelMap(1));
        // An object with nothing set must round-trip as well.
        readBack(new HubTransferDetailsDownload());

        RActionReplyData reply = new RActionReplyData();
        reply.setReplyData(new byte[]{1, 2});
        CanSendAndReceiveReply sendAndReceive = new CanSendAndReceiveReply();
        sendAndReceive.setReplyData(reply);
        // The payloads are compared by content, since the read-back reply holds its own array.
        assertArrayEquals(reply.getPayload(), readBack(sendAndReceive).getReplyData().getPayload());
        RActionLevel level = new RActionLevel();
        level.setActRoom(3);
        level.setLevel(200);
        RActionLevel levelBack = readBack(level);
        // Equality of the whole object and of its payload bytes are checked separately, because
        // arrays compared with equals match only by identity.
        assertEquals(level, levelBack);
        assertArrayEquals(level.getPayload(), levelBack.getPayload());
    }

    @Test
    void trackerRoomWithoutChannelsYetTakesThem() throws Exception {
        TrackerResponeRoom room = new TrackerResponeRoom();
        room.putChannelValue(2, new TrackerResponeRoomChannel());
        assertNotNull(room.getChannelMap(2));
        // JSON holding only a roomId leaves channel 2 absent, while putChannelValue on an empty
        // room above creates the entry.
        assertNull(MAPPER.readValue("{\"roomId\":4}", TrackerResponeRoom.class).getChannelMap(2));
    }

    @Test
    void rootInfoDatesHoldInSummerTimeAndAcrossThreads() throws Exception {
        TimeZone saved = TimeZone.getDefault();
        try {
            for (String zone : new String[]{"Europe/Berlin", "Australia/Sydney"}) { // one of them is on summer time
                // getDate follows the JVM default zone; the finally block puts the saved zone back
                // so later tests are not affected.
                TimeZone.setDefault(TimeZone.getTimeZone(zone));
                Map<String, Integer> d = new RootInfo().getDate();
                // The local fields are turned into milliseconds as if they were UTC, and
                // subtracting timezoneOffsetMs must give the current time to within 5 s: 12:00 in
                // Berlin on summer time with an offset of 7,200,000 ms gives 10:00 UTC.
                long local = LocalDateTime.of(d.get("year"), d.get("month"), d.get("day"), d.get("hour"), d.get("minute"), d.get("second"))
                        .toEpochSecond(ZoneOffset.UTC) * 1000;
                assertEquals(System.currentTimeMillis(), local - d.get("timezoneOffsetMs"), 5_000, zone);
            }
        } finally {
            TimeZone.setDefault(saved);
        }

        ExecutorService pool = Executors.newFixedThreadPool(4);
        List<Callable<Long>> jobs = new ArrayList<>();
        for (long t = 0; t < 4; t++) {
            RootInfo root = new RootInfo();
            // Dates lie 400,000,000,000 ms (about 12.7 years) apart, starting at 0, and each
            // expected string is taken before any thread runs.
            root.setDateMs(t * 400_000_000_000L);
            String expected = root.getDateString();
            // Each job formats its own root's date 20,000 times and counts every result that
            // differs from the expected string, so a mismatch while four threads format at once
            // shows up as a non-zero count.
            jobs.add(() -> IntStream.range(0, 20_000).filter(i -> !expected.equals(root.getDateString())).count());
        }
        for (Future<Long> done : pool.invokeAll(jobs)) {
            assertEquals(0L, done.get());
        }
        pool.shutdown();
    }
}
