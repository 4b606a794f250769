/*
 * Converts a command byte array, whose byte 0 is an instruction and the rest its parameters, into
 * a three-int result of output instruction, data and subdata. A rejected command gives null. The
 * three public entry points differ only in how they build the bytes and find the fade rate: from
 * an RAction's payload and fade rate, from an instruction plus data, or from the raw bytes alone.
 * All of them end in the private two-argument method, whose switch does the mapping.
 */
package com.dradelio.util;

import com.dradelio.action.RAction;
import com.dradelio.action.RActionRateable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CanToRacom {

    private final static Logger LOG = LoggerFactory.getLogger(CanToRacom.class);

    /**
     * A rateable action with a non-default fade rate uses its exponent byte as 0 to 255; otherwise
     * the rate is 0, which selects the short forms in cases 49 and 52.
     */
    public static int[] process(RAction action) {
        byte[] payload = action.getPayload();
        int rateValue;
        if (action instanceof RActionRateable && !((RActionRateable) action).isDefaultFadeRate()) {
            rateValue = ((RActionRateable) action).getrFadeRate().getExpByteVal() & 0xFF;
        } else {
            rateValue = 0x00;
        }

        return process(payload, rateValue);
    }

    public static int[] process(int instruction, byte[] rData) {
        // Puts the instruction in front of the data; null data gives a one-byte command.
        byte[] data = new byte[(rData == null ? 1 : 1 + rData.length)];
        data[0] = (byte) (instruction & 0xFF);
        if (rData != null) {
            System.arraycopy(rData, 0, data, 1, rData.length);
        }

        return process(data);
    }

    /**
     * The rate is read from bytes 3 and 4 as a big-endian value. Up to 128 it is used as is, with
     * 0 raised to 1; above that it becomes 128 plus the floor of the square root of the excess.
     * For example, 0x0100 (256) gives 128 + 11 = 139, and 0xFFFF gives 383. Commands shorter than
     * five bytes, or with bit 0 of byte 1 set, get rate 0.
     */
    public static int[] process(byte[] rDataIncludingCommands) {
        int rateValue;

        byte[] rData = rDataIncludingCommands;

        // Extract fade time and convert
        if (rData.length >= 5) {
            int lRate = ((rData[3] & 0xFF) << 8) + (rData[4] & 0xFF);
            if (((rData[1] & 1) == 0)) {
                if (lRate <= 128) {
                    rateValue = lRate;
                    if (rateValue == 0) {
                        rateValue = 1;
                    }

                } else {
                    rateValue = 128 + (int) Math.floor(Math.sqrt(lRate - 128));
                }

            } else {
                rateValue = 0;
            }
        } else {
            rateValue = 0;
        }

        return process(rData, rateValue);
    }

    /**
     * Indexes into rData are not checked against its length in several cases, so each instruction
     * needs enough bytes for the indexes it reads.
     */
    private static int[] process(byte[] rDataIncludingCommands, int rateValue) {
        int instruction = rDataIncludingCommands[0] & 0xFF;

        final int outInstruction;
        int outData = 0;
        int outSubData = 0;

        byte[] rData = rDataIncludingCommands;

        switch (instruction) {
            // The real instruction is in byte 1 and passed through, with byte 2 as data and the
            // optional byte 3 as subdata.
            case 9:
                outInstruction = rData[1] & 0xFF;
                outData = rData[2] & 0xFF;
                if (rData.length > 3) {
                    outSubData = rData[2 + 1] & 0xFF;
                } else {
                    outSubData = 0;
                }
                break;

            // Needs at least five bytes: data comes from byte 4 and subdata from byte 1.
            case 11:
                outInstruction = 11;
                outData = rData[1 + 3] & 0xFF;
                outSubData = rData[1] & 0xFF;
                break;

            case 12:
                outInstruction = 12;
                outData = rData[2] & 0xFF;
                break;

            // Byte 2 is a scene from 0 to 16; higher values are rejected. With rate 0, scenes 0 to
            // 4 map to their own instructions with data 0. For example, {49, x, 2} gives {4, 0, 0}
            // with rate 0 and {49, 2, 139} with rate 139.
            case 49:
                if ((rData[2] & 0xFF) > 16) {
                    LOG.error("racom send failed scene too high");
                    return null;
                }
                outSubData = rateValue;
                if (rateValue == 0) {
                    switch (rData[2]) {
                        case 0x00:
                            outInstruction = 0x00;
                            break;
                        case 0x01:
                            outInstruction = 0x03;
                            break;
                        case 0x02:
                            outInstruction = 0x04;
                            break;
                        case 0x03:
                            outInstruction = 0x05;
                            break;
                        case 0x04:
                            outInstruction = 0x06;
                            break;
                        default:
                            outInstruction = 49;
                            outData = rData[1 + 1] & 0xFF;
                            break;
                    }
                } else {
                    outInstruction = 49;
                    outData = rData[1 + 1] & 0xFF;
                }
                break;

            // Bit 0 of byte 1 chooses instruction 2 or 1, with data and subdata 0. When bit 7 is
            // clear only an error is logged, and the result is still returned.
            case 50:
                if ((rData[1] & 1) == 1) {
                    outInstruction = 2;
                } else {
                    outInstruction = 1;
                }
                if ((rData[1] & 0x80) == 0) {
                    LOG.error("Fade command rate deprecated");
                }
                break;

            // A three-byte command passes through as 51. Longer forms take on or off from bit 0 of
            // byte 3 and choose an output from the mode bits in byte 1: 0x80 gives 52 with the
            // level or 0, 0x40 gives 1 for on and 2 for off, and anything else gives 49 with the
            // level or 0.
            case 51: // Circuit
                int mode = rData[0 + 1];

                if (rData.length == 3) {
                    outInstruction = 51;
                    outData = rData[1 + 1] & 0xFF;
                    outSubData = rData[0 + 1] & 0xFF;
                    break;
                }

                boolean state = ((rData[3] & 1) == 1);
                if ((mode & 0x80) == 0x80) {
                    outInstruction = 52;
                    if (state) {
                        outData = rData[1 + 1] & 0xFF;
                    } else {
                        outData = 0;
                    }
                } else if ((mode & 0x40) == 0x40) {
                    if (state) {
                        outInstruction = 1;
                    } else {
                        outInstruction = 2;
                    }
                } else {
                    outInstruction = 49;
                    if (state) {
                        outData = rData[1 + 1] & 0xFF;
                    } else {
                        outData = 0;
                    }
                }
                break;

            // With rate 0 the level goes out as instruction 0x0C (12) with no rate; otherwise as
            // 52 with the rate as subdata.
            case 52:
                outSubData = rateValue;
                if (rateValue == 0) {
                    outInstruction = 0x0C;
                    outData = rData[1 + 1] & 0xFF;
                } else {
                    outInstruction = 52;
                    outData = rData[1 + 1] & 0xFF;
                }
                break;

            case 81:
            case 82:
                outInstruction = rData[0] & 0xFF;
                outData = rData[1] & 0xFF;
                outSubData = rData.length > 2 ? rData[2] & 0xFF : 0;
                break;

            // Byte 1 is ignored: data is byte 2 and subdata byte 3, each 0 when absent.
            case 54:
            case 55:
            case 58:
            case 59:
            case 243:
            case 244:
                outInstruction = rData[0] & 0xFF;
                outData = rData.length > 2 ? rData[2] & 0xFF : 0;
                outSubData = rData.length > 3 ? rData[1 + 2] & 0xFF : 0;
                break;

            case 80:
                outInstruction = 80;
                outData = rData[1] & 0xFF;
                outSubData = rData[1 + 1] & 0xFF;
                break;

            case 96:
                outInstruction = 96;
                outData = rData[1] & 0xFF;
                outSubData = rData[1 + 1] & 0xFF;
                break;

            case 0x00:
                LOG.error("ERROR BLOCKED CAN.OFF LIKELY INVALID COMMAND {}", instruction);
                return null;
            // Other instructions from 1 to 15 pass through with data and subdata 0; anything above
            // 15 is rejected.
            default: {
                if (instruction > 0x0F) {
                    LOG.error("Unhandled Command {}", instruction);
                    return null;
                }
                outInstruction = (rData[0] & 0xFF);
                break;
            }
        }
        return new int[]{outInstruction, outData, outSubData};
    }
}
