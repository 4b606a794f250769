/*
 * Wraps a list of room channels so JAXB can marshal it field by field. Each element is written as
 * roomChannels using RoomChannelBasic, and the class is adapted through TransferItemAdapater.
 */
package com.dradelio.raapi;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Container for room channels.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlJavaTypeAdapter(TransferItemAdapater.class)
public class RoomChanneList {

    @XmlElement(name = "roomChannels", type = RoomChannelBasic.class)
    private List<? extends RoomChannel> roomChannels;

    public RoomChanneList() {
        this.roomChannels = new ArrayList<>();
    }

    RoomChanneList(List<? extends RoomChannel> roomChannels) {
        // Copies into a new ArrayList, so later changes to the caller's list do not show here. The
        // public setter below stores the given list without copying.
        this.roomChannels = new ArrayList<RoomChannel>(roomChannels);
    }

    public List<? extends RoomChannel> getRoomChannels() {
        return roomChannels;
    }

    public void setRoomChannels(List<? extends RoomChannel> roomChannels) {
        this.roomChannels = roomChannels;
    }

    /**
     * Treats a null list, which setRoomChannels(null) can leave, the same as an empty one.
     */
    public boolean isEmpty() {
        if (roomChannels == null) {
            return true;
        }
        return roomChannels.isEmpty();
    }
}
