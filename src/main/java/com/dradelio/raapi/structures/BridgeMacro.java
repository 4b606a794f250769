/*
 * Stores 32 macro steps of 12 bytes each, back to back, filling the 384-byte block. Reading a step
 * copies its slice into a new step object. Changes to that object reach the macro only when
 * setStep copies its first 12 bytes back into the same slot.
 */
package com.dradelio.raapi.structures;

/* A macro block made of fixed-size steps. Each step read from the block is a separate object that
 * shares this macro's property change support.
 */
@StructureAnnotation(dataLength = 384)
public class BridgeMacro extends RaStructureImpl implements MacroStructure, MultiDataInterface {

    @Override
    public int getMacroDataSize() {
        return 3 * 4;
    }

    @Override
    public int getMacroDataCount() {
        return 32;
    }

    protected MacroStep newStep() {
        BridgeMacroStep bms = new BridgeMacroStep();
        bms.setPropertyChangeSupport(propertyChangeSupport);
        return bms;
    }

    @Override
    public boolean isStepMultiDataInterface(int i) {
        // Builds a full copy of the step just to test its type.
        return (getStep(i) instanceof MultiDataInterface);
    }

    @Override
    public MacroStep getStep(int macroStep) {
        MacroStep bms = newStep();

        byte[] dmsData = new byte[getMacroDataSize()];
        // Step n occupies bytes n * 12 to n * 12 + 11, so step 3 reads bytes 36 to 47.
        System.arraycopy(fData, macroStep * getMacroDataSize(), dmsData, 0, getMacroDataSize());
        bms.setData(dmsData);
        return bms;
    }

    public BridgeMacroStep getBridgeMacroStep(int macroStep) {
        return (BridgeMacroStep) getStep(macroStep);
    }

    @Override
    public boolean isStepActive(int i) {
        return getStep(i).isActive();
    }

    public void setStep(int macroStep, BridgeMacroStep data) {

        System.arraycopy(data.getData(), 0, fData, macroStep * getMacroDataSize(), getMacroDataSize());

    }

    /**
     * setActive and setDeleted below do nothing, so the macro always reads as active and never as
     * deleted.
     */
    @Override
    public boolean isActive() {
        return true; //doesn't have an activeByte;
    }

    @Override
    public int getActiveByte() {
        return 0;
    }

    @Override
    public void setStep(int selectedIndex, RaStructure rs) {
        System.arraycopy(rs.getData(), 0, fData, selectedIndex * getMacroDataSize(), getMacroDataSize());
    }

    @Override
    public void setActive(boolean active) {
    }

    @Override
    public void setDeleted(boolean deleted) {
    }

    @Override
    public boolean isDeleted() {
        return false;
    }
}
