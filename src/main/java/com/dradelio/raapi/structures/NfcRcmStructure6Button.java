/*
 * NfcRcmStructureRnc variant that reports ten inputs but names only six of them. translateButtons
 * maps inputs 0, 2, 4, 5, 7 and 9 to the letters A-F, and every other index, including 1, 3, 6 and
 * 8, to '-'.
 */
package com.dradelio.raapi.structures;

@StructureAnnotation(dataLength =  8 )
public class NfcRcmStructure6Button extends NfcRcmStructureRnc {

    @Override
    public int getInputs() {
        return 10;
    }

    @Override
    protected char translateButtons(int button) {
        switch (button) {
            case 0:
                return 'A';
            case 2:
                return 'B';
            case 4:
                return 'C';
            case 5:
                return 'D';
            case 7:
                return 'E';
            case 9:
                return 'F';
        }
        return '-';
    }

}
