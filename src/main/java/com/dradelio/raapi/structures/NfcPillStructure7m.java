/*
 * Seven-input variant of NfcRcmStructureRnc whose overridden input hooks map inputs to scattered
 * bits. Inputs 0-4 use bits 1-5 of byte 1, for example input 4 maps to bit 5. Inputs 5 and 6 use
 * bits 2 and 4 of byte 0.
 */
package com.dradelio.raapi.structures;

@StructureAnnotation(dataLength =  8 )
public class NfcPillStructure7m extends NfcRcmStructureRnc {

    @Override
    public int getInputs() {
        return 7;
    }

    @Override
    protected void setInput(int i, boolean state) {
        switch (i) {
            case 5:
                setBit(0, 2, state);
                break;
            case 6:
                setBit(0, 4, state);
                break;
            default:
                setBit(1, i + 1, state);
                break;
        }
    }

    @Override
    protected boolean getInput(int i) {
        switch (i) {
            case 5:
                return getBit(0, 2);
            case 6:
                return getBit(0, 4);
            default:
                return getBit(1, i+ 1);
        }

    }

}
