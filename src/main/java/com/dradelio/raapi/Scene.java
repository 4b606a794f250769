package com.dradelio.raapi;

import java.beans.PropertyChangeListener;

/**
 * Represents a Scene for a lighting system
 *
 */
public interface Scene {

	/**
	 * @return the scene ID
	 */
	public Integer getSceneId();

	/**
	 * Set the scene ID
	 *
	 * @param sceneId
	 */
	public void setSceneId(Integer sceneId);

	/**
	 * Get the title of the scene
	 *
	 * @return
	 */
	public String getTitle();

	/**
	 * Set the title of the scene
	 *
	 * @param title
	 */
	public void setTitle(String title);

	/**
	 * Get the room that the scene belongs to
	 *
	 * @return
	 */
	public Room getRoom();

	/**
	 * Set the room that the scene belongs to
	 *
	 * @param room
	 */
	public void setRoom(Room room);

	/**
	 * Flag reported through PROP_REMOTEHIDDEN.
	 */
	public boolean isRemoteHidden();

	public void setRemoteHidden(boolean remoteHidden);


    /*
     * ==========================================================================
     * Property change handling
     * ==========================================================================
     */

	public void addPropertyChangeListener(PropertyChangeListener l);

	/**
	 * Property names used in change events for the matching setters.
	 */
	static final String PROP_SCENEID = "PROP_SCENEID";
	static final String PROP_TITLE = "PROP_TITLE";
	static final String PROP_ROOM = "PROP_ROOM";
	static final String PROP_REMOTEHIDDEN = "PROP_REMOTEHIDDEN";

	public void removePropertyChangeListener(PropertyChangeListener l);

}
