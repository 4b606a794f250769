/*
 * Defines a channel of a room: an id, a title, a ChannelType, a room and device links, and a
 * remote-hidden flag, with listener registration for property changes. The PROP constants name the
 * properties in those change events. PROP_REMOTEHIDDEN's value is its own constant name rather
 * than a lower-case property name.
 */
package com.dradelio.raapi;

import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.List;

public interface Channel extends Serializable {

    public static final String PROP_CHANID = "channelId";
    public static final String PROP_TITLE = "title";
    public static final String PROP_TYPE = "type";
    public static final String PROP_ROOMINDEX = "roomIndex";
    public static final String PROP_DEVICE = "device";
    public static final String PROP_REMOTEHIDDEN = "PROP_REMOTEHIDDEN";

    Integer getChannelId();

    void setChannelId(Integer channelId);

    List<DeviceBasic> findAttachedDevices();

    String getTitle();

    void setTitle(String title);

    Room getRoom();

    void setRoom(Room room);

    void setDevice(Device device);

    void unsetDevice(Device device);

    ChannelType getType();

    void setType(ChannelType type);

    boolean isRemoteHidden();

    void setRemoteHidden(boolean b);

    void addPropertyChangeListener(PropertyChangeListener listener);

    void removePropertyChangeListener(PropertyChangeListener listener);
}
