/*
 * Checks that the CAN helpers send the expected frames through a ControlDeviceWired. The fake
 * records each sendMessage as room, channel and the bytes in hex, and returns true to the caller.
 * resetDevice must send nothing for a device without a room and channel.
 */
package com.dradelio.raapi;

import static org.junit.jupiter.api.Assertions.*;

import com.dradelio.Fakes;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.junit.jupiter.api.Test;

class CanTest {

    @Test
    void sendsRawCommandsThroughTheControlDevice() throws Exception {
        List<String> sent = new ArrayList<>();
        ControlDeviceWired cd = Fakes.of(ControlDeviceWired.class, "sendMessage", (Function<Object[], Object>) a -> {
            StringBuilder sb = new StringBuilder(a[0] + "/" + a[1] + ":");
            for (byte b : (byte[]) a[2]) {
                sb.append(String.format(" %02X", b));
            }
            return sent.add(sb.toString());
        });

        assertTrue(CAN.areYouThere(cd, 20, 3));
        // The frame goes to room 300 on channel 3, with 300 (0x12C) as 2C 01 inside it.
        assertTrue(CAN.setupDevice(cd, 3, 300, 65));
        // This device has no room or channel, so resetDevice returns false and nothing is
        // recorded, which is why only three messages appear below.
        assertFalse(CAN.resetDevice(cd, Fakes.of(Device.class)));
        assertTrue(CAN.resetDevice(cd, Fakes.of(Device.class, "getRoom", 20, "getChannel", 3)));
        // The reset frame matches the fixed RActionReset payload F4 00 AA 55.
        assertEquals(List.of("20/3: FB", "300/3: 21 03 2C 05 01 CE", "20/3: F4 00 AA 55"), sent);
    }
}
