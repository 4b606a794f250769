/*
 * Encodes an 8-byte input rule. Byte 0 bits 0-3 hold four "required" bits, byte 1 bits 0-3 hold a
 * mask, byte 0 bits 6 and 7 hold the high and low triggers, and byte 1 bit 4 holds a logic flag.
 * getOutputs and setOutputs view the same two bit groups as one TriStatePin per input, so
 * setRequireds, setMask and setOutputs overwrite each other's bits. Byte 5 also serves as the
 * active marker, with 0xff meaning inactive. getQuickText turns these fields into a short
 * expression followed by the action text from the superclass.
 */
package com.dradelio.raapi.structures;

import com.dradelio.raapi.TriStatePin;

@StructureAnnotation(dataLength = 8)
public class NfcPillStructure extends WirelessActionStructure implements ActiveViaInstruction {

    public int getInputs() {
        return 4;
    }

    /**
     * vals needs at least getInputs() entries, which is 4; a shorter array throws
     * ArrayIndexOutOfBoundsException, and extra entries are ignored.
     */
    public void setRequireds(boolean[] vals) {
        for (int x = 0; x < getInputs(); x++) {
            setBit(0, x, vals[x]);
        }
    }

    public boolean[] getRequireds() {
        boolean[] vals = new boolean[getInputs()];
        for (int x = 0; x < getInputs(); x++) {
            vals[x] = getBit(0, x);
        }
        return vals;
    }

    public void setMask(boolean[] vals) {
        for (int x = 0; x < getInputs(); x++) {
            setBit(1, x, vals[x]);
        }
    }

    public boolean[] getMask() {
        boolean[] vals = new boolean[getInputs()];
        for (int x = 0; x < getInputs(); x++) {
            vals[x] = getBit(1, x);
        }
        return vals;
    }

    public void setOutputs(TriStatePin[] vals) {
        for (int i = 0; i < 4; i++) {
            TriStatePin pin = vals[i];
            // IGNORE clears both bits, INVERT sets only the mask bit, and NORMAL sets both. A null
            // entry makes the enum switch throw NullPointerException.
            switch (pin) {
                case IGNORE:
                    setBit(0, i, false);
                    setBit(1, i, false);
                    break;
                case INVERT:
                    setBit(0, i, false);
                    setBit(1, i, true);
                    break;
                case NORMAL:
                    setBit(0, i, true);
                    setBit(1, i, true);
                    break;
            }
        }
    }

    public TriStatePin[] getOutputs() {
        TriStatePin[] vals = new TriStatePin[4];
        for (int i = 0; i < 4; i++) {
            boolean sw = getBit(0, i);
            boolean mask = getBit(1, i);
            // The required bit decides first, so the pairs (required, mask) decode as (1,0) or
            // (1,1) to NORMAL, (0,1) to INVERT and (0,0) to IGNORE.
            if (sw) {
                vals[i] = TriStatePin.NORMAL; // mask is irrelevant here
            } else {
                if (!sw && mask) {
                    vals[i] = TriStatePin.INVERT;
                } else {
                    vals[i] = TriStatePin.IGNORE;
                }
            }
        }
        return vals;
    }

    public void setUseLogic(boolean use) {
        setBit(1, 4, use);
    }

    public boolean isUseLogic() {
        return getBit(1, 4);
    }

    public void setLow(boolean low) {
        setBit(0, 7, low);
    }

    public boolean isLow() {
        return getBit(0, 7);
    }

    public void setHigh(boolean high) {
        setBit(0, 6, high);
    }

    public boolean isHigh() {
        return getBit(0, 6);
    }

    @Override
    public boolean isActive() {
        // Masking with 0xff compares the unsigned byte, so only the exact value 0xff reads as
        // inactive.
        return (fData[5] & 0xff) != 0xff;
    }

    @Override
    public void setActive(boolean active) {
        // Deactivating writes 0xff to byte 5. Activating writes the fixed value 0x31 only when the
        // room is 0; otherwise byte 5 is left as it is.
        if (!active) {
            fData[5] = (byte) (0xff);
        } else {
            if (getRoom() == 0) {
                fData[5] = (byte) (32 + 0x10 + 0x01);
            }
        }
    }

    @Override
    public boolean isDeleted() {
        // Deletion is not stored anywhere: this always reports false, and setDeleted ignores its
        // argument.
        return false;
    }

    @Override
    public void setDeleted(boolean deleted) {
    }

    @Override
    public int getActiveByte() {
        return 5;
    }

    @Override
    public Integer getActionStart() {
        return 3;
    }

    @Override
    public String getQuickText() {
        StringBuilder sb = new StringBuilder();
        // Counting uses the decoded pin states, so an input counts when either its required bit or
        // its mask bit is set.
        TriStatePin[] requireds = getOutputs();
        int countInputs = 0;
        for (int i = 0; i < getInputs(); i++) {
            if (requireds[i] != TriStatePin.IGNORE) {
                countInputs++;
            }
        }
        boolean logic = isUseLogic();
        if (countInputs == 0) {
            sb.append(" NO INPUTS");
        } else {
            if (!isLow() && !isHigh()) {
                sb.append(" NO TRIGGER");
            } else {

                boolean addSpace = false;

                char c = 'A';

                for (int i = 0; i < getInputs(); i++) {
                    // With logic on, inputs are joined by '&' and inverted ones get a '!' prefix;
                    // with logic off, inverted inputs are dropped and the rest are joined by '|'.
                    // The letter advances for every input, so each letter stays tied to its
                    // position. For example, NORMAL, INVERT, IGNORE, NORMAL gives "A&!B&D" with
                    // logic and "A|D" without.
                    if (requireds[i] != TriStatePin.IGNORE && (logic || requireds[i] != TriStatePin.INVERT)) {
                        if (addSpace) {
                            if (logic) {
                                sb.append('&');
                            } else {
                                sb.append('|');
                            }
                        }
                        if (logic && requireds[i] == TriStatePin.INVERT) {
                            sb.append('!');
                        }
                        sb.append(c);
                        addSpace = true;
                    }
                    c++;
                }
                if (!isLow() && !isHigh()) {
                    sb.append(" NO TRIGGER");

                }
                // The trigger suffix is " - BOTH" when both bits are set, " - 2" for low only and
                // " - 1" for high only.
                if (isLow() && isHigh()) {
                    sb.append(" - BOTH");
                } else if (isLow()) {
                    sb.append(" - 2");
                } else if (isHigh()) {
                    sb.append(" - 1");
                }
            }
        }
        // The superclass appends its own action description into the same builder after the arrow.
        sb.append(" -> ");
        super.getQuickText(sb);

        return sb.toString();
    }
}
