/*
 * Holds one room's state for a JSON response: id, title, current and active scene, and the room's
 * channels keyed by channel id. Both constructors create an empty HashMap, and no setter replaces
 * it.
 */
package com.dradelio.raapi;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.HashMap;
import java.util.Map;

@JsonSerialize
public class TrackerResponeRoom {

    private int roomId;
    private String roomTitle;
    private Integer currentScene;
    private Integer activeScene;
    /**
     * Keyed by channel id; putting a second channel with the same id replaces the first.
     */
    private Map<Integer, TrackerResponeRoomChannel> channels;

    public TrackerResponeRoom() {
        channels = new HashMap<Integer, TrackerResponeRoomChannel>();
    }

    public TrackerResponeRoom(int roomId, String roomTitle) {
        this.roomId = roomId;
        this.roomTitle = roomTitle;
        channels = new HashMap<Integer, TrackerResponeRoomChannel>();
    }

    /**
     * The stored id is a primitive, so this never returns null; setRoomId below unboxes its
     * argument and throws NullPointerException on null.
     */
    public Integer getRoomId() {
        return roomId;
    }

    public void setRoomId(Integer roomId) {
        this.roomId = roomId;
    }

    public String getRoomTitle() {
        return roomTitle;
    }

    public void setRoomTitle(String roomTitle) {
        this.roomTitle = roomTitle;
    }

    public Integer getCurrentScene() {
        return currentScene;
    }

    public void setCurrentScene(Integer currentScene) {
        this.currentScene = currentScene;
    }

    public Integer getActiveScene() {
        return activeScene;
    }

    public void setActiveScene(Integer activeScene) {
        this.activeScene = activeScene;
    }

    /**
     * Returns the live map, so a caller's changes alter this room's channels.
     */
    public Map<Integer, TrackerResponeRoomChannel> getChannels() {
        return channels;
    }

    /**
     * Returns null when no channel has this id.
     */
    public TrackerResponeRoomChannel getChannelMap(Integer channelId) {
        return channels.get(channelId);
    }

    public void putChannelValue(Integer channelId, TrackerResponeRoomChannel channel) {
        channels.put(channelId, channel);
    }
}
