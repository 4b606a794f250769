package com.dradelio.raapi;

import java.beans.PropertyChangeListener;
import java.util.List;

public interface RoomStore {

    void addRoom(Room room);

    void removeRoom(Room room);

    List<? extends Room> getRoomList();

    /**
     * find the room for this id
     *
     * @param roomId
     * @return the room for this id
     */
    @Deprecated
    Room findRoomForId(int roomId);

    /**
     * Returns a list, so one id can yield several rooms, unlike the deprecated single-room lookup.
     */
    List<Room> findRoomsForId(int roomId);

    Room newRoom();
    /**
     * Property names fired to listeners when a room is added or removed.
     */
    static final String PROP_ADD_ROOM = "PROP_ADD_ROOM";

    static final String PROP_REMOVE_ROOM = "PROP_REMOVE_ROOM";
    public void addPropertyChangeListener(PropertyChangeListener l);

    public void removePropertyChangeListener(PropertyChangeListener l);

    public int roomListSize();
}
