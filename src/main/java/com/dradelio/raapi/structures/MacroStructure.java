package com.dradelio.raapi.structures;

/**
 * Contains data about a Macro, including the steps
 *
 */
public interface MacroStructure extends RaStructure {

    /**
     * Check the property defined at stepNumber
     *
     * @param stepNumber Number of step to check
     * @return A boolean representing the property contained in the step
     */
    boolean isStepMultiDataInterface(int stepNumber);

    /**
     * Check if a step is active
     *
     * @param stepNumber Number of step to check
     * @return True if active (defined), False if not
     */
    boolean isStepActive(int stepNumber);

    /**
     * Gets the step requested from the macro
     *
     * @param stepNumber Step number to get
     * @return Returns the step requested
     */
    MacroStep getStep(int stepNumber);

    /**
     * Sets the given step in the macro
     *
     * @param stepNumber Step number to set
     * @param step Step data to store
     */
    void setStep(int stepNumber, RaStructure step);

    /**
     * Get the size in bytes of a macro step
     *
     * @return Size, in bytes, of each step
     */
    int getMacroDataSize();

    /**
     * Get count of macro steps
     *
     * @return Count of steps contained within a macro
     */
    int getMacroDataCount();
}
