package com.dradelio.raapi;

/**
 * Interface for a physical module to be an keypad
 */
public interface KeypadDevice {

    public void setKeypadLayout(KeypadMatrix layout);

    public KeypadMatrix getKeypadLayout();

    /**
     * These are the component types allowed for this device's layouts and the heights permitted
     * for each type.
     */
    public KeypadCompParam getKeypadCompParam();

    /**
     * Return the min/max column/row
     *
     * @return
     */
    public KeypadDeviceType getKeypadDeviceType();

    public Template_Type getTemplateType();
    
    public boolean isKeypadLayoutEditorEnabled();
}
