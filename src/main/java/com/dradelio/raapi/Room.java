/*
 * Extends the basic room identity with channels, scenes, per-channel scene levels, mode, remote
 * visibility, sort order and a note. The PROP_ constants give property names for these fields.
 */
package com.dradelio.raapi;

import java.util.List;

public interface Room extends RoomBasic{

    public static final String PROP_MODE = "PROP_MODE";
    public static final String PROP_REMOTEHIDDEN = "PROP_REMOTEHIDDEN";
    public static final String PROP_SCENELEVELS = "PROP_SCENELEVELS";
    public static final String PROP_SORTID = "PROP_SORTID";
    public static final String PROP_LEVELINFO = "PROP_LEVELINFO";

    /**
     * Deprecated together with getSceneList; the lookups by id and the counts below give access
     * without exposing the lists.
     */
    @Deprecated
    public List<? extends Channel> getChannelList();

    @Deprecated
    public List<? extends Scene> getSceneList();

    /**
     * get scene level
     *
     * @param channelId
     * @param sceneNo
     * @return
     */
    @Deprecated
    int getsceneLevel(int channelId, int sceneNo);

    /**
     * Replaces the deprecated getsceneLevel, which differs only in capitalisation. Both take the
     * channel id first and the scene number second.
     */
    int getSceneLevel(int channelId, int sceneNo);

    void setSceneLevel(int channelA, int sceneNo, int level);

    Channel getChannelByID(int channel);

    int getChannelCount();

    Scene getSceneByID(int scene);

    int getSceneCount();

    Channel newChannel();

    void addChannel(Channel c);

    Scene newScene();

    void addScene(Scene s);

    void setMode(RoomMode mode);

    RoomMode getMode();

    boolean isRemoteHidden();

    void setRemoteHidden(boolean hidden);

    Integer getSortID();

    void setSortID(Integer sortID);

    void removeChannel(Channel channel);

    void removeScene(Scene scene);

    String getNote();

    void setNote(String note);

}
