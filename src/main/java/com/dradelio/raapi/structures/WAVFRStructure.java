/*
 * Encodes ten trigger inputs, each NORMAL, INVERT or IGNORE, into two byte pairs of a 20-byte
 * wired record, decodes them again and builds a one-line summary. Bytes 0 and 1 carry one flag per
 * input saying it must be NORMAL, and bytes 5 and 6 carry one flag saying the input is used at
 * all, so an INVERT input is used but not NORMAL. The summary starts with a letter list produced
 * by the static buttonText, which the second VFR layout also calls.
 */
package com.dradelio.raapi.structures;

import com.dradelio.raapi.Room;
import com.dradelio.raapi.TriStatePin;
import com.dradelio.util.Raw;

/**
 * Wired VFR
 *
 */
@StructureAnnotation(dataLength = 20)
public class WAVFRStructure extends WiredPlateStructureWcm implements MultiDataInterface, VFRStructure {

    private static final long serialVersionUID = 1L;

    /**
     * Expects at least ten entries; inputs 0 to 4 go to bits 1 to 5 of bytes 1 and 6, and inputs 5
     * to 9 go to bits 1 to 5 of bytes 0 and 5, so input 7 lands in bit 3 of bytes 0 and 5.
     */
    @Override
    public void setOutputs(TriStatePin[] vals) {
        for (int i = 0; i <= 9; i++) {
            if (i > 4) {
                fData[0] = Raw.setBit(fData[0], i - 4, vals[i].equals(TriStatePin.NORMAL));
                fData[5] = Raw.setBit(fData[5], i - 4, !vals[i].equals(TriStatePin.IGNORE));
            } else {
                fData[1] = Raw.setBit(fData[1], i + 1, vals[i].equals(TriStatePin.NORMAL));
                fData[6] = Raw.setBit(fData[6], i + 1, !vals[i].equals(TriStatePin.IGNORE));
            }
        }
    }

    @Override
    public TriStatePin[] getOutputs() {
        TriStatePin[] vals = new TriStatePin[10];
        for (int i = 0; i <= 9; i++) {

            if (getButton(0, i)) {
                vals[i] = TriStatePin.NORMAL;
            } else if (!getButton(0, i) && getButton(5, i)) {
                vals[i] = TriStatePin.INVERT;
            } else {
                vals[i] = TriStatePin.IGNORE;
            }
        }
        return vals;
    }

    @Override
    public void getQuickTextWithRoom(StringBuilder sb, Room currentRoomOptional, boolean html) {
        //Label
        buttonText(sb, getOutputs(), false);
        if (isTriggerOnRelease()) {
            sb.append(" RLS");
        }
        //Part about length
        if (getInputLength() > 0) {
            if (isInputShorterThan()) {
                sb.append(" < ");
            } else {
                sb.append(" > ");
            }
            sb.append(String.format("Dly %.2fs", getInputLength()));
        }
        sb.append(" -> ");
        super.getQuickTextWithRoomFinal(sb, currentRoomOptional, false, html);
        if (isSendStopOnRelease()) {
            sb.append("+Stop");
        } else if (getAction() == 2 || getAction() == 50 || getAction() == 0x01) {
            sb.append("+NO STOP!");
        }
    }

    /**
     * Emits "NONE!" when all ten are IGNORE, "All" when all ten are NORMAL, and otherwise one
     * letter per used input, starting at 'A' for index 0, with '!' before inverted ones; the or
     * flag picks "|" instead of "," as separator.
     */
    public static void buttonText(StringBuilder sb, final TriStatePin[] vals, final boolean or) {

        // Breaks at the first used input, so "NONE!" is reached only when index 9 is also IGNORE.
        for (int i = 0; i <= 9; i++) {
            if (vals[i].equals(TriStatePin.IGNORE)) {
                if (i == 9) {
                    sb.append("NONE!");
                    return;
                }
            } else {
                break;
            }
        }

        //Check if all
        for (int i = 0; i <= 9; i++) {
            if (vals[i].equals(TriStatePin.NORMAL)) {
                if (i == 9) {
                    sb.append("All");
                    return;
                }
            } else {
                break;
            }
        }

        //Output letters
        char c = 'A';
        boolean addSpace = false;
        for (int i = 0; i <= 9; i++) {
            if (!vals[i].equals(TriStatePin.IGNORE)) {
                if (addSpace) {
                    if (or) {
                        sb.append("|");
                    } else {
                        sb.append(",");
                    }
                }
                if (vals[i].equals(TriStatePin.INVERT)) {
                    sb.append('!');
                }
                sb.append(c);
                addSpace = true;
            }
            // The letter advances for ignored inputs too, keeping each letter tied to its
            // position: NORMAL, IGNORE, INVERT followed by seven IGNOREs gives "A,!C".
            c++;
        }
    }

}
