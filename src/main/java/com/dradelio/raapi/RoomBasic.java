/*
 * Serializable base for rooms that carries an id, a title and a type, with PROP_ constants naming
 * those three properties.
 */
package com.dradelio.raapi;

import java.io.Serializable;

public interface RoomBasic extends Serializable{

    public static final String PROP_ID = "PROP_ID";
    public static final String PROP_TYPE = "PROP_TYPE";
    public static final String PROP_TITLE = "PROP_TITLE";

    /**
     * The id is a boxed Integer, so it can be null.
     */
    public Integer getRoomId();

    public void setRoomId(Integer id);

    /**
     * @return the title
     */
    String getTitle();

    void setTitle(String newValue);

    RoomType getType();

    void setType(RoomType newValue);
}
