/*
 * Lists the known box models, each with a product code, a display label and a range. findType maps
 * a product code back to a model, and helpers derive the circuit count and addressing needs from
 * the model.
 */
package com.dradelio.raapi;

import java.util.Arrays;

public enum RakBoxType {

    /**
     * This entry has no range, so getByRange returns it for every range. findType matches its -1
     * code only when -1 is passed.
     */
    RAK4UNKNOWN(-1, "Unknown Type", null),
    RAK8(191, "RAK8-MB", RakBoxRange.RAK),
    RAK4T(0x01, "RAK4-T", RakBoxRange.RAK),
    RAK4F(0x02, "RAK4-F", RakBoxRange.RAK),
    RAK4R(0x08, "RAK4-R", RakBoxRange.RAK),
    RAK4L(0x03, "RAK4-L", RakBoxRange.RAK),
    RAK4PLM(0x0b, "RAK4-PLM", RakBoxRange.RAK),
    RAK_DIN_DB(0x13, "DIN Module", RakBoxRange.DIN),
    DIN_DLI(20, "DIN-DLI Module", RakBoxRange.DIN),
    RAK8MB_AIO(196, "RAK8-AIO", RakBoxRange.RAK);

    private final String description;
    private final int product;
    private final RakBoxRange range;

    private RakBoxType(int product, String description, RakBoxRange range) {
        this.product = product;
        this.description = description;
        this.range = range;
    }

    public int getProduct() {
        return product;
    }

    /**
     * Linear scan over values() that returns null, not RAK4UNKNOWN, when no code matches; for
     * example, findType(0x04) gives null.
     */
    public static RakBoxType findType(int rakCanProduct) {

        for (RakBoxType id : RakBoxType.values()) {
            if (id.product == rakCanProduct) {
                return id;
            }
        }
        return null;
    }

    public boolean isMbType() {
        return this == RAK8 || this == RAK8MB_AIO || this == RAK_DIN_DB;
    }

    public boolean isRequiresRwnAddress() {
        return this == DIN_DLI;
    }

    @Override
    public String toString() {
        return this.description;
    }

    public RakBoxRange getRange() {
        return range;
    }

    public static RakBoxType[] getByRange(RakBoxRange range) {
        return Arrays.stream(RakBoxType.values())
                .filter((t) -> t.getRange() == null || t.getRange() == range)
                .toArray(RakBoxType[]::new);
    }

    /**
     * isMbType is checked first, so RAK8, RAK8MB_AIO and RAK_DIN_DB give 8. DIN_DLI gives 1, and
     * all others, including RAK4UNKNOWN, give 4.
     */
    public int getBoxCircuits() {
        if (isMbType()) {
            return 8;
        } else if (this == DIN_DLI) {
            return 1;
        } else {
            return 4;
        }
    }
}
