/*
 * Models the room a group master controls, keeping only a room id and deriving everything else
 * from it. Channel and scene lookups answer as an empty room: counts are zero and ID lookups give
 * null. The setters for title, type and note discard their argument. Most other operations, such
 * as lists, levels, mode, sort id and adding or removing items, throw
 * UnsupportedOperationException, so callers should use the counts and lookups.
 */
package com.dradelio.raapi;

import java.util.List;

/**
 * This defines the room which a group master controls.
 * 
 */
public class GroupMasterRoom implements Room{
    private static final long serialVersionUID = -6827645317515166199L;
    /**
     * The only state; it may be null, in which case the title reads "Group Master null".
     */
    private Integer roomID;

    @Override
    public Integer getRoomId() {
        return roomID;
    }

    @Override
    public void setRoomId(Integer roomId) {
        this.roomID = roomId;
    }

    /**
     * Returns null for any id, which matches the zero count from getChannelCount.
     */
    @Override
    public Channel getChannelByID(int id) {
        return null;
    }

    @Override
    public int getChannelCount() {
        return 0;
    }

    @Override
    public Scene getSceneByID(int id) {
        return null;
    }

    @Override
    public int getSceneCount() {
        return 0;
    }

    @Override
    public String getTitle() {
        // Built from the id on every call, e.g. room id 5 gives "Group Master 5".
        return "Group Master "+roomID;
    }

    /**
     * Ignored: the title always comes from the room id.
     */
    @Override
    public void setTitle(String title) {
    }

    @Override
    public RoomType getType() {
        // Always LIGHT; setType below does not change it.
        return RoomType.LIGHT;
    }

    @Override
    public void setType(RoomType type) {
    }

    /**
     * Both spellings, getsceneLevel and getSceneLevel, throw.
     */
    @Override
    public int getsceneLevel(int channel, int scene) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setSceneLevel(int channel, int scene, int level) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Channel newChannel() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void addChannel(Channel nc) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Returns null instead of throwing, unlike newChannel, so callers must check for null before
     * calling addScene, which throws anyway.
     */
    @Override
    public Scene newScene() {
        return null;
    }

    @Override
    public void addScene(Scene newScene) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setMode(RoomMode mode) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public RoomMode getMode() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public boolean isRemoteHidden() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setRemoteHidden(boolean remoteHidden) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Integer getSortID() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setSortID(Integer sortId) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void removeChannel(Channel chan) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void removeScene(Scene sce) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Always null; setNote below keeps nothing.
     */
    @Override
    public String getNote() {
        return null;
    }

    @Override
    public void setNote(String note) {
    }

    @Override
    public List<? extends Channel> getChannelList() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public List<? extends Scene> getSceneList() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public int getSceneLevel(int channel, int scene) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    
}
