/*
 * Checks the lookup helpers of the raapi enums and the change events of ByteBits: box types found
 * by product code and by range, circuit types found by CAN type and subtype, return codes with
 * their fallback, and room type display names and flags.
 */
package com.dradelio.raapi;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class TypesTest {

    @Test
    void rakBoxTypesAreFoundByProductAndRange() {
        assertEquals(RakBoxType.RAK_DIN_DB, RakBoxType.findType(0x13));
        // An unknown product code gives null here, unlike ReturnCode.findCode below, which falls
        // back to UNKNOWN_ERROR.
        assertNull(RakBoxType.findType(99));
        // assertArrayEquals compares element by element, so the DIN range must come back with
        // exactly these three types in exactly this order.
        assertArrayEquals(new RakBoxType[]{RakBoxType.RAK4UNKNOWN, RakBoxType.RAK_DIN_DB, RakBoxType.DIN_DLI},
                RakBoxType.getByRange(RakBoxRange.DIN));
        assertEquals(8, RakBoxType.RAK8MB_AIO.getBoxCircuits());
        assertEquals(1, RakBoxType.DIN_DLI.getBoxCircuits());
        assertEquals(4, RakBoxType.RAK4T.getBoxCircuits());
    }

    @Test
    void rakCircuitTypesComeFromTheCanType() {
        assertEquals(RakCircuitType.MM_TRAILING, RakCircuitType.fromTypeSubtype(192, 1));
        assertEquals(RakCircuitType.MM_SWITCH, RakCircuitType.fromTypeSubtype(CanType.RAK_WMS.getType(), CanType.RAK_WMS.getSubType()));
        assertNull(RakCircuitType.fromTypeSubtype(250, 9));
        assertTrue(RakCircuitType.MM_LEADING.isValidBoxType(RakBoxType.RAK8));
        assertFalse(RakCircuitType.MM_LEADING.isValidBoxType(RakBoxType.RAK_DIN_DB));
    }

    @Test
    void returnCodesFallBackToUnknownError() {
        assertEquals(ReturnCode.FLASHOK, ReturnCode.findCode(1));
        // A code near the top of the int range still has its own constant; 42, which matches none,
        // falls to UNKNOWN_ERROR.
        assertEquals(ReturnCode.STILL_RUNNING, ReturnCode.findCode(0x7ffffffa));
        assertEquals(ReturnCode.UNKNOWN_ERROR, ReturnCode.findCode(42));
    }

    @Test
    void roomTypeNamesReadThroughTheBundle() {
        // toString gives a display name that differs from the constant name, so BLIND_SMART reads
        // as "PLM Blinds".
        assertEquals("Lights", RoomType.LIGHT.toString());
        assertEquals("PLM Blinds", RoomType.BLIND_SMART.toString());
        assertTrue(RoomType.BLIND_SMART.isBlinds());
        assertFalse(RoomType.COLORTEMPERATURE.isLegacy());
    }

    @Test
    void byteBitsTellEachBitThatChanges() {
        ByteBits bits = new ByteBits();
        List<String> changes = new ArrayList<>();
        bits.addPropertyChangeListener(e -> changes.add(e.getPropertyName() + "=" + e.getNewValue()));
        // setB1(true) fires PROP_B1 first; setByte(0x01) then sets bit 0 and clears bit 1, so it
        // fires PROP_B0=true and PROP_B1=false in that order and nothing for bits that stay false.
        bits.setB1(true);
        bits.setByte((byte) 0x01);
        assertEquals(List.of("PROP_B1=true", "PROP_B0=true", "PROP_B1=false"), changes);
    }
}
