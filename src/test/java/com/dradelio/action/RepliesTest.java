/*
 * Checks how replies and status frames are read. 0xFD acknowledgement frames become RActionAk,
 * whose device type and subtype pick a CanType or a hex fallback name. CanAcknowledgeRoomChannel
 * formats that type together with the version bytes. DALI and AYT reply structures expose bits and
 * version numbers from their data, and a PIR status derives its event type from its flags.
 */
package com.dradelio.action;

import static org.junit.jupiter.api.Assertions.*;

import com.dradelio.raapi.CanType;
import com.dradelio.raapi.enums.PirEventType;

import org.junit.jupiter.api.Test;

class RepliesTest {

    @Test
    void acknowledgementsNameTheDeviceType() {
        // Bytes 192 and 1 are the device type and subtype; 1, 2 and 0x1A form the version.
        RActionAk ak = (RActionAk) ActionHandler.handleData(20, 3, new byte[]{(byte) 0xFD, (byte) 192, 1, 1, 2, 0x1A});
        assertEquals(CanType.RAK_WMT, ak.getCanType());
        assertEquals("RAK_WMT", ak.getTranslatedType());
        CanAcknowledgeRoomChannel found = new CanAcknowledgeRoomChannel(ak, 65, 20, 3);
        assertEquals(CanType.RAK_WMT, found.getDecodedType());
        // The type is printed in hex (192 is c0) and the last version byte in hex too, giving
        // 1.2.1a.
        assertEquals("DevType: c0 DevSub: 1 Version: 1.2.1a", found.toString());

        ak.setDevType(250);
        ak.setDevSubType(9);
        // A type/subtype pair with no CanType gives null, and the translated name falls back to
        // hex type, colon, subtype: 250 is fa.
        assertNull(ak.getCanType());
        assertEquals("fa:9", ak.getTranslatedType());
    }

    @Test
    void replyStructuresReadTheirBits() {
        RReplyDali dali = new RReplyDali();
        dali.setData(new byte[]{0x01, 0x40, 0x08, 7, (byte) 0x80, 12});
        // The flag getters read bits from the first bytes, and byte 5 (12) is the commission
        // count.
        assertTrue(dali.isCfCommission() && dali.isTxBusFault() && dali.isRxValid());
        assertFalse(dali.isTxError());
        // Byte 4 chooses the swap result: 0x80 maps to CHANGE_SHORT_SUCCESS, and 0x55 below maps
        // to nothing, giving null.
        assertEquals(RReplyDali.SwapResult.CHANGE_SHORT_SUCCESS, dali.getSwapResult());
        assertEquals(12, dali.getComissionCount());
        assertTrue(dali.toString().startsWith("Commissioning\n"));
        dali.setData(new byte[]{0, 0, 0, 0, 0x55, 0});
        assertNull(dali.getSwapResult());

        RReplyRakAyt ayt = new RReplyRakAyt();
        ayt.setData(new byte[]{(byte) 0xF6, 1, 2, 3});
        assertTrue(ayt.isReply());
        // After the 0xF6 reply byte, the next three bytes are the version numbers.
        assertArrayEquals(new int[]{1, 2, 3}, ayt.getVersion());
    }

    @Test
    void pirStatusTypeFollowsItsFlags() {
        RActionPirStatus pir = (RActionPirStatus) ActionHandler.handleData(20, 3, new byte[]{0x70, 0x01, 9, 8, 2});
        // Flag byte 0x01 in a 0x70 frame gives INITIAL, and byte 3 is the lux value.
        assertEquals(PirEventType.INITIAL, pir.getType());
        assertEquals(8, pir.getLux8());
        pir.setType(PirEventType.TERMINATION);
        assertEquals(PirEventType.TERMINATION, pir.getType());
        pir.setType(PirEventType.CONTINUE);
        assertEquals(PirEventType.CONTINUE, pir.getType());
        pir.setBatteryConnected(true);
        // Once the battery-connected flag is set, it decides the reported type over the type set
        // before it.
        assertEquals(PirEventType.BATTERY_CONNECTION, pir.getType());
    }
}
