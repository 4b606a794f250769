package com.dradelio.raapi;

import java.io.Serializable;
import java.util.List;

/**
 * The top level representation of a collection of devices. This may be a remote house file
 * or just a collection of devices connected to a PC Interface to get their details from.
 */
public interface House extends RoomStore, ProjectOptionsDb, TransferItemsDb, Serializable {

    /**
     * The PropertyChange Support String for 'houseId' changing.
     */
    public static final String PROP_HOUSE_ID = "PROP_HOUSE_ID";

    /**
     * The PropertyChange Support String for 'extendedHouseId' changing.
     */
    public static final String PROP_EXTENDED_HOUSE_ID = "PROP_EXTENDED_HOUSE_ID";

    /**
     * The PropertyChange Support String for 'title' changing.
     */
    public static final String PROP_TITLE = "PROP_TITLE";

    /** The PropertyChange Support String for when a device is added. */
    public static final String PROP_ADD_DEVICE = "PROP_ADD_DEVICE";

    /** The PropertyChange Support String for when a device is removed. */
    public static final String PROP_REMOVE_DEVICE = "PROP_REMOVE_DEVICE";

    /** The PropertyChange Support String for when a device is replaced. */
    public static final String PROP_REPLACE_DEVICE = "PROP_REPLACE_DEVICE";

    /** The PropertyChange Support String for when the whole contact-details are set. */
    public static final String PROP_CONTACTDETAILS = "PROP_CONTACTDETAILS";

    /** The PropertyChange Support String the note changes.*/
    public static final String PROP_NOTE = "PROP_NOTE";
    
    /**
     * Return the number of house this project refers to
     * @return House number within the system
     */
    public Integer getHouseId();

    /**
     * Sets the houseId attribute for the house.
     * @param houseId System house address.
     */
    public void setHouseId(Integer houseId);

    /**
     * Return the extended house Id of network this project refers to.
     * @return Extended House Id within the system
     */
    public Integer getExtendedHouseId();

    /**
     * Sets the extendedHouseId attribute for the house.
     *
     * @param extendedHouseId Extended House ID of the system
     */
    public void setExtendedHouseId(Integer extendedHouseId);

    /**
     * Return the title of the project
     * @return Project title as a string
     */
    public String getTitle();

    /**
     * Sets the title attribute for the Project object.
     *
     * @param title Title of house or location to help remember system
     */
    public void setTitle(String title);

    /**
     * Get the description of the house
     * @return Description of the house
     */
    public String getDescription();

    /**
     * Set the House Description
     * @param description Description of the house to be set
     */
    public void setDescription(String description);

    /**
     * Get all the devices which are located in the system.
     * @return list of the devices in the house
     */
    public List<? extends Device> getDevices();

    /**
     * Add a new device into the current house
     * @param device Device to add to the house
     */
    public void addDevice(Device device);

    /**
     * Remove the device from this house
     * @param device Device to remove from the house
     */
    public void removeDevice(Device device);

    /**
     * Get the given the room according to the room ID
     *
     * @param roomId Room to find form list using ID to search for
     * @return Room which refers to the requested room
     */
    @Deprecated
    public Room lookupRoom(int roomId);

    /**
     * Suggests the next roomId to use. (Finds the lowest unused roomId, order is not guaranteed)
     * 
     * @return Next room ID that is available
     */
    public int suggestNextRoom();

    /**
     * Get the note associated with the house.
     *
     * @return note
     */
    public String getNote();

    /**
     * Set a note for the house.
     *
     * @param note Note to set
     */
    public void setNote(String note);
}
