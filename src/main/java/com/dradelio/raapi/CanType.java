/*
 * Lists the known CAN device kinds, each keyed by a numeric type and an optional sub type. A
 * stored -1 means no sub type, and getSubType reports that as null. find turns a type and sub type
 * pair into a constant by scanning the constants in declaration order, so the order of the list
 * decides which constant wins. getNfcDeviceAddressInstance then picks the NFC address structure
 * class for a kind, or null where a kind has none.
 */
package com.dradelio.raapi;

import com.dradelio.raapi.structures.BasicNfcDeviceAddressTxCount;
import com.dradelio.raapi.structures.BasicNfcDeviceAddressTxLed;
import com.dradelio.raapi.structures.DeviceAddress;
import com.dradelio.raapi.structures.NfcDeviceAddress;
import com.dradelio.raapi.structures.NfcDeviceAddressAlt;

public enum CanType {
    UNKNOWN(0),
    Bridge(1),
    WIRED_BRIDGE(1),
    WIRED_WALLPLATE_LEGACY(2,7),
    WIRED_WALLPLATE(2,10),
    WCM2B(2,11),
    WIRED_EOS(2,12),
    WIRED_WALLPLATE_AK(2,13),
    WIRED_WALLPLATE_MODULAR(2,32),

    WIRED_CANLINK(3,32),
    WIRED_CANLINK_45K80(3,33),
    WIRED_DINLINK_MAIN(3,64),

    WIRED_BOOST(4,0),
    WIRED_WRB100(4,1),

    WSR_DMX(5,1),
    WMR_DMX(5,4),
    WIRED_DMX(5,0),
    WIRED_DMX_ALT(5,32),

    WIRED_RTC(6),
    WIRED_WICUB(7),
    WIRED_RAK4R(8),
    WIRED_WIVFR(9,10),
    WIRED_WIVFR2(9,11),
    WIRED_WCMD(9,20),
    WIRED_WCMD2(9,11),

    WIRED_PIR(10),
    WIRED_PLM(11),
    WIRED_DALI(12,1),
    WMR_DALI(12,4),
    WIRED_REP(13,1),

    WIRED_WLED_CV4(14,4),
    WIRED_WLED_CV1(14,1),
    WIRED_WLED_CC1(14,129),
    
    WIRED_IPC(15,1),
    WIRED_HUB(16,1),
    WIRED_PIR_MINI(17,1),
    WIRED_DINLINK_ISO(18,1),
    WIRED_DIN_DLI(20,1),

    RCI_4L(64,1),
    RCI_7M(64,2),

    RNC_XXX(65,1),
    RNC_XXX_25Q10(65,17),

    RSR_DALI(66,1),

    RSR_DMX(67,1),
    RMR_DMX(67,4),

    RAVFR_2(68,1),

    RAIPC(69,1),

    RX_LINK_2(70,16),

    RMDALI(71,1),

    RK_EOS(72,1),
    RK_EOS_25Q10(72,17),

    RK_MODULAR(73,1),
    RK_MODULAR_25Q10(73,17),

    RKPIR(74,1),

    RAMPI(128,1),

    RAK8_MB(191,1),
    DIN_RAK_DB(19,1),

    RAK_WMT(192,1),
    RAK_WMT_MK2(192,2), // Sub Type
    RAK_WMT_MK2_V2(192, 3),

    DIN_WMT(192, 6),

    RAK_WDA(193, 1),
    RAK_WMS(193,2),
    DIN_WMS(193, 6),
    DIN_WDA(193, 7),

    RAK_WML(194,1),
    RAK_CUB(195,1),
    DIN_CUB(195, 6),

    RAK_WMT_AIO(192, 5),
    RAK_WMS_AIO(193, 3),
    RAK8_MB_AIO(196, 1)

    ;

    private final int type;
    // -1 when the type has no sub type
    private final int subType;

    /**
     * Single-argument constants get sub type -1, which find treats as matching any sub type of
     * their type.
     */
    private CanType(final int type) {
        this.type = type;
        this.subType = -1;
    }

    private CanType(final int type, final int subtype) {
        this.type = type;
        this.subType = subtype;
    }

    /**
     * @return the type
     */
    public int getType() {
        return type;
    }

    /**
     * @return the subType
     */
    public Integer getSubType() {
        // Negative stored values mean no sub type, so callers must handle null before unboxing.
        if(subType <= -1) {
            return(null);
        }
        return subType;
    }

    /**
     * Compares the raw stored sub type, so passing -1 matches only constants built without one.
     */
    public boolean equals(final int type, final int subType) {
        return(this.type == type && this.subType == subType);
    }

    // first exact match, or first entry of the type that has no sub type
    public static CanType find(final int type, final int subType) {
        // Each constant is tested in turn, and an exact match or a no-sub-type entry of the same
        // type returns at once. For find(2, 10), WIRED_WALLPLATE_LEGACY has sub type 7 and is
        // skipped, and WIRED_WALLPLATE then matches exactly. find(6, 4) returns WIRED_RTC through
        // the second branch. Where two constants share a pair, as WIRED_WIVFR2 and WIRED_WCMD2
        // both use 9 and 11, the earlier one is returned.
        for(CanType retType : CanType.values()) {
            if (retType.equals(type, subType)) {
                return(retType);
            } else if(retType.subType == -1 && retType.type == type) {
                return(retType);
            }
        }
        // Reached when no constant has the type with either a matching or an absent sub type, as
        // for find(2, 99).
        return(null);
    }

    /**
     * Returns a new structure object on each call for the kinds that have one; callers must treat
     * null as a kind with no NFC address structure.
     */
    public DeviceAddress getNfcDeviceAddressInstance() {
        switch (this) {
            // Each current constant has its own case, so this is reached only if a constant is
            // added without being placed in one of the groups below.
            default:
                throw new RuntimeException("Unknown CanType");
            case UNKNOWN:
            case Bridge:
            case WIRED_BRIDGE:
            case WIRED_WALLPLATE_LEGACY:
            case WIRED_WALLPLATE:
            case WCM2B:
            case WIRED_EOS:
            case WIRED_WALLPLATE_AK:
            case WIRED_WALLPLATE_MODULAR:
            case WIRED_CANLINK:
            case WIRED_CANLINK_45K80:
            case WIRED_DINLINK_MAIN:
            case WIRED_BOOST:
            case WIRED_WRB100:
            case WIRED_RTC:
            case WIRED_WICUB:
            case WIRED_RAK4R:
            case WIRED_WCMD:
            case WIRED_PIR:
            case WIRED_PLM:
            case WIRED_REP:
            case WIRED_WLED_CV4:
            case WIRED_WLED_CV1:
            case WIRED_WLED_CC1:
            case WIRED_HUB:
            case WIRED_PIR_MINI:
            case WIRED_DINLINK_ISO:
            case WIRED_DIN_DLI:
            case RAVFR_2:
            case RAIPC:
            case RMDALI:
            case RAMPI:
            case RAK_WMT:
            case RAK_WMT_MK2:
            case RAK_WMT_MK2_V2:
            case DIN_WMT:
            case RAK_WDA:
            case RAK_WMS:
            case DIN_WMS:
            case DIN_WDA:
            case RAK_WML:
            case RAK_CUB:
            case DIN_CUB:
            case RAK_WMT_AIO:
            case RAK_WMS_AIO:
                return(null);

            case WSR_DMX:
            case WMR_DMX:
            case WIRED_DMX:
            case WIRED_DMX_ALT:
            case WIRED_DALI:
            case WMR_DALI:
            case RSR_DALI:
            case RSR_DMX:
            case RMR_DMX:
            case RAK8_MB:
            case DIN_RAK_DB:
            case RAK8_MB_AIO:
                return(new NfcDeviceAddress());


            case WIRED_WIVFR:
            case WIRED_WIVFR2:
            case WIRED_WCMD2:
            case WIRED_IPC:
            case RX_LINK_2:
                return(new NfcDeviceAddressAlt());

            case RCI_4L:
            case RCI_7M:
            case RNC_XXX:
            case RNC_XXX_25Q10:
            case RK_EOS:
            case RK_EOS_25Q10:
            case RK_MODULAR:
            case RK_MODULAR_25Q10:
                return(new BasicNfcDeviceAddressTxLed());

            case RKPIR:
                return(new BasicNfcDeviceAddressTxCount());
        }
    }
}
