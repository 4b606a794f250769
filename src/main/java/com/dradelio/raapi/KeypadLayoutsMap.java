package com.dradelio.raapi;

import java.util.List;

/**
 * A map like central layout manager. Capable to keep control and structure control over keypad layouts online and offline.
 * Generate default keypad layouts. Generate unique ids and compare and names during save/restore and upload/download sequence.
 */
public interface KeypadLayoutsMap {

    /**
     * Return a deep copy of the default template layout
     *
     * @return
     *
     */
    public KeypadMatrix getDefaultKeypadLayout(KeypadDeviceType keypadType);

    /**
     * Get a specified keypad layout by name. This layout must be registered previously to the map.
     *
     * @param name
     *
     * @return
     */
    public KeypadMatrix getKeypadLayoutByName(String name);

    /**
     * Get a specified keypad layout by unique UUID id. This layout must be registered previously to the map.
     *
     * @param ID
     *
     * @return
     */
    public KeypadMatrix getKeypadLayoutById(String ID);

    /**
     * Add a new layout to the map. Empty or null layouts are not allowed.
     *
     * @param layout
     */
    public void putKeypadLayout(KeypadMatrix layout);

    /**
     * Remove the following layout from the map if present
     *
     * @param ID
     */
    public void removeKeypadLayout(String ID);

    /**
     * Return a deep copy of an empty layout
     *
     * @return
     */
    public KeypadMatrix getEmptyKeypadLayout(KeypadDeviceType deviceType);

    /**
     * Get the list of all layout's names registered into the map
     *
     * @param deviceType The device type you want to restrict the search
     * @return
     */
    public List<String> getFilteredListOfNames(KeypadDeviceType deviceType);

    /**
     * Return true if the keypad matrix is unique in the context
     *
     * @param layout - The KeypadMatrix that we want to know is unique in the layoutsMap
     * @return True is layout is unique, false if the same of another is already present
     */
    public boolean isUnique(KeypadMatrix layout);
}
