/*
 * Holds 16 steps of 8 bytes each, matching dataLength 16*8 = 128. newStep gives every step the
 * macro's own PropertyChangeSupport, so editing a step notifies the macro's listeners.
 */
package com.dradelio.raapi.structures;

@StructureAnnotation(dataLength = 16*8)
public class NfcMacro extends BridgeMacro {

    @Override
    public int getMacroDataSize() {
        return 8;
    }

    @Override
    public int getMacroDataCount() {
        return 16;
    }

    @Override
    protected MacroStep newStep() {
        NfcMacroStep bms = new NfcMacroStep();
        bms.setPropertyChangeSupport(propertyChangeSupport);
        return bms;
    }

    public NfcMacroStep getNFDStep(int macroStep) {
        return (NfcMacroStep) getStep(macroStep);
    }

}
