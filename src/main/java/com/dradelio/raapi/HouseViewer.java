package com.dradelio.raapi;

import javax.swing.Icon;

/**
 * Interface used to generate the icons for each room when viewing a house.
 * 
 */
public interface HouseViewer {

    /**
     * Return the name of the icon which matches the requested room.
     * 
     * @param aRm The room to get the icon for
     * @return The name of the icon for the requested room.
     */
    public String getRoomIconString(Room aRm);

    /**
     * Return the Icon which matches the requested room. 
     * 
     * @param aRm the room to get the image for
     * @return The icon for the requested room
     */
    public Icon getRoomIcon(Room aRm);

}
