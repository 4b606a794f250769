/*
 * Holds a macro as 32 fixed four-byte steps in fData and hands out each step as a separate
 * MB1MacroStep built over a fresh copy of its bytes. The copy shares this macro's property change
 * support, so edits to a returned step fire events here but reach fData only when passed back
 * through setStep. Active and deleted state are fixed: isActive is always true, isDeleted always
 * false, and their setters ignore input.
 */
package com.dradelio.raapi.structures;

/**
 * Macro contains 32 MB1MacroSteps
 */
@StructureAnnotation(dataLength = 128)
public class MB1Macro extends RaStructureImpl implements MultiDataInterface, MacroStructure {

    private static final int STEP_LENGTH = 4;
    private static final long serialVersionUID = 1L;

    @Override
    public MB1MacroStep getStep(int macroStep) {
        MB1MacroStep bms = new MB1MacroStep();
        bms.setPropertyChangeSupport(propertyChangeSupport);
        byte[] dmsData = new byte[STEP_LENGTH];
        // Step n starts at byte n*4, so step 3 copies bytes 12 to 15; a negative or too large
        // index makes arraycopy throw IndexOutOfBoundsException.
        System.arraycopy(fData, macroStep * STEP_LENGTH, dmsData, 0, STEP_LENGTH);
        bms.setData(dmsData);
        return bms;
    }

    public void setStep(int macroStep, MB1MacroStep data) {
        // Copies the step's data into this macro at the step's position
        System.arraycopy(data.getData(), 0, fData, macroStep * STEP_LENGTH, STEP_LENGTH);
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public int getActiveByte() {
        return 0;
    }

    @Override
    public boolean isStepActive(int i) {
        return getStep(i).isActive();
    }

    @Override
    public boolean isStepMultiDataInterface(int i) {
        // Always true, because getStep returns an MB1MacroStep, which implements
        // MultiDataInterface.
        return getStep(i) instanceof MultiDataInterface;
    }

    @Override
    public void setStep(int selectedIndex, RaStructure data) {
        // Any structure that is not an MB1MacroStep makes this cast throw ClassCastException
        // before any byte is written.
        setStep(selectedIndex, (MB1MacroStep) data);
    }

    @Override
    public void setActive(boolean active) {
        // No active bit in this structure
    }

    @Override
    public void setDeleted(boolean deleted) {
        // No deleted bit in this structure
    }

    @Override
    public boolean isDeleted() {
        return false;
    }

    @Override
    public int getMacroDataSize() {
        return STEP_LENGTH;
    }

    @Override
    public int getMacroDataCount() {
        return 32;
    }
}
