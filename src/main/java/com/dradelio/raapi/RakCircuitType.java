/*
 * Names the wired circuit kinds, maps CAN type codes onto them, checks which box models can carry
 * each kind, and gives labels and circuit counts. fromTypeSubtype goes through CAN.translateType
 * and then fromCanType.
 */
package com.dradelio.raapi;

/**
 * Wired Circuit Types
 */
public enum RakCircuitType {

    MM_UNKNOWN("RakCircuit"),
    MM_TRAILING("RakCircuit"),
    MM_LEADING("RakCircuit"),
    MM_SWITCH("RakCircuit"),
    MM_DUALRELAY("RakCircuit"),
    MM_FLOURESENT("RakCircuit"),
    DIN_DLI_UNIVERSE("DinDliUniverse");

    /*
     * Saved as Simplename for RaSoft.
     */
    private final String rasoftClazzSimpleName;

    private RakCircuitType(String clazzSimpleName) {
        this.rasoftClazzSimpleName = clazzSimpleName;
    }

    public String getClazzSimpleName() {
        return rasoftClazzSimpleName;
    }

    /**
     * Returns null when CAN.translateType gives null or when fromCanType has no mapping, so
     * callers must check for null.
     */
    public static RakCircuitType fromTypeSubtype(int type, int subtype) {
        final CanType cType = CAN.translateType(type, subtype);
        if (cType == null) {
            return null;
        }
        return fromCanType(cType);
    }

    /**
     * MM_UNKNOWN breaks out of the switch and falls to the final false, so it is valid for no box
     * type. For example, MM_LEADING accepts only RAK8, while MM_TRAILING also accepts RAK_DIN_DB
     * and RAK8MB_AIO.
     */
    public boolean isValidBoxType(RakBoxType type) {
        switch (this) {
            case MM_UNKNOWN:
                break;
            case MM_TRAILING:
                return type == RakBoxType.RAK_DIN_DB || type == RakBoxType.RAK8
                        || type == RakBoxType.RAK8MB_AIO;
            case MM_LEADING:
                return type == RakBoxType.RAK8;
            case MM_SWITCH:
                return type == RakBoxType.RAK_DIN_DB || type == RakBoxType.RAK8
                        || type == RakBoxType.RAK8MB_AIO;
            case MM_DUALRELAY:
                return type == RakBoxType.RAK_DIN_DB || type == RakBoxType.RAK8
                        || type == RakBoxType.RAK8MB_AIO;
            case MM_FLOURESENT:
                return type == RakBoxType.RAK8;
            case DIN_DLI_UNIVERSE:
                return type == RakBoxType.DIN_DLI;
        }
        return false;
    }

    /**
     * Several CAN types collapse into one circuit kind; for example, DIN_WMT and RAK_WMT_AIO both
     * become MM_TRAILING. WIRED_DIN_DLI and any unlisted type give null, never DIN_DLI_UNIVERSE or
     * MM_UNKNOWN. A null cType would throw NullPointerException at the switch, which
     * fromTypeSubtype avoids by checking first.
     */
    public static RakCircuitType fromCanType(CanType cType) {
        switch (cType) {
            case RAK_WMT:
            case RAK_WMT_MK2:
            case RAK_WMT_MK2_V2:
            case RAK_WMT_AIO:
            case DIN_WMT:
                return MM_TRAILING;
            case RAK_WML:
                return MM_LEADING;
            case RAK_WDA:
            case DIN_WDA:
                return MM_FLOURESENT;
            case RAK_WMS:
            case RAK_WMS_AIO:
            case DIN_WMS:
                return MM_SWITCH;
            case RAK_CUB:
            case DIN_CUB:
                return MM_DUALRELAY;
            case WIRED_DIN_DLI:
            default:
                return null;
        }
    }

    /**
     * With asRak8 true it returns product model labels. DIN_DLI_UNIVERSE and MM_UNKNOWN have no
     * case that returns a label, so they give "Unknown". With asRak8 false it defers to
     * toString().
     */
    public String toString(boolean asRak8) {
        if (asRak8) {
            switch (this) {
                case MM_UNKNOWN:
                    break;
                case MM_TRAILING:
                    return "WMT-400";
                case MM_LEADING:
                    return "WML-300";
                case MM_SWITCH:
                    return "WMS-600";
                case MM_DUALRELAY:
                    return "WM-CUB";
                case MM_FLOURESENT:
                    return "WDA-600";
            }
            return "Unknown";
        } else {
            return toString();
        }
    }

    @Override
    public String toString() {
        switch (this) {
            case MM_UNKNOWN:
                break;
            case MM_TRAILING:
                return "Trailing";
            case MM_LEADING:
                return "Leading";
            case MM_SWITCH:
                return "Switch";
            case MM_DUALRELAY:
                return "CUB";
            case MM_FLOURESENT:
                return "WDA";
            case DIN_DLI_UNIVERSE:
                return "DIN-DLI";
        }
        return "Unknown";
    }

    /**
     * Get the number of circuits for a circuit type
     *
     * @return
     */
    public int getDinCircuitCount() {
        // Only MM_SWITCH gives 8 and only DIN_DLI_UNIVERSE gives 1; every other kind, MM_UNKNOWN
        // included, gives 4.
        switch (this) {
            case MM_SWITCH:
                return 8;
            case DIN_DLI_UNIVERSE:
                return 1;
            default:
                return 4;
        }
    }
}
