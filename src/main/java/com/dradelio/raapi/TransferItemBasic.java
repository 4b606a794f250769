/*
 * Describes a transfer: its type, option, target locations, the room-channel entries to move and
 * an optional index range. Its setters can be chained because they return this. JAXB reads and
 * writes the fields directly and binds locations as EEPROMloc elements. The display methods name
 * Device entries by their own title and type, and other entries by room and channel.
 */
package com.dradelio.raapi;

import com.dradelio.util.RStringUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Transferred item, sent to the transferring method
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class TransferItemBasic implements Cloneable {

	/**
	 * Set at construction, copied by clone and refreshed by TransferItem.setStage.
	 */
	protected long lastTime = System.currentTimeMillis();

	private TransferType type;

	/**
	 * Starts as AUTO, but setTransferOption accepts null, which
	 * TransferItem.getPossibleTransferOptions turns back into AUTO.
	 */
	protected TransferOption option = TransferOption.AUTO;

	private String locationName;

	@XmlElement(name = "transferLocation", type = EEPROMloc.class)
	private List<TransferLocation> locations;

	@XmlElement(type = RoomChanneList.class)
	private RoomChanneList roomChannels = new RoomChanneList();

	/**
	 * Both stay null until setRange is called.
	 */
	private Integer startIndex, endIndex;

	private boolean noBackground;

	public TransferType getTransferType() {
		return type;
	}

	public TransferItemBasic setTransferType(TransferType type) {
		this.type = type;
		return this;
	}

	public List<TransferLocation> getLocations() {
		return locations;
	}

	public TransferItemBasic setLocations(List<TransferLocation> locations) {
		this.locations = locations;
		return this;
	}

	public String getLocationName() {
		// An explicit name wins. Otherwise the location descriptions are joined, so locations A
		// and B give "A, B".
		if (locationName != null) {
			return locationName;
		} else {
			StringBuilder sb = new StringBuilder();
			boolean first = true;
			for (TransferLocation tl : locations) {
				if (!first) {
					sb.append(", ");
				}
				first = false;
				sb.append(tl.getDescription());
			}
			return sb.toString();
		}

	}

	/**
	 * Sets the location name directly, overriding the one built from the
	 * locations.
	 *
	 * @param locationName
	 */
	public void setLocationName(String locationName) {
		this.locationName = locationName;
	}

	/**
	 * Get the display name for this type of transfer that we will show the
	 * user
	 *
	 * @return
	 */
	public String getDisplayType() {
		if ((roomChannels == null) || roomChannels.isEmpty()) {
			return "No Device(s)";
		}

		// A set, so a repeated type appears once, and the joined order follows HashSet iteration
		// rather than entry order.
		Set<String> names = new HashSet<String>();

		for (RoomChannel d : this.roomChannels.getRoomChannels()) {
			if (d instanceof Device) {
				names.add(((Device) d).getDisplayType());
			} else {
				names.add("Cached Device");
			}
		}
		return RStringUtils.concat(names, ", ");
	}

	public String getDeviceName() {
		Set<String> names = new HashSet<String>();
		for (RoomChannel d : this.roomChannels.getRoomChannels()) {
			if (d instanceof Device) {
				names.add(((Device) d).getTitle());
			} else {
				// A non-Device entry at room 3, channel 2 is named "Room 3 Channel 2"; identical
				// names merge in the set.
				names.add(String.format("Room %d Channel %d", d.getRoom(), d.getChannel()));
			}
		}
		return RStringUtils.concat(names, ", ");
	}

	public TransferItemBasic setRange(Integer startIndex, Integer endIndex) {
		this.startIndex = startIndex;
		this.endIndex = endIndex;
		return this;
	}

	public Integer getStartIndex() {
		return startIndex;
	}

	public Integer getEndIndex() {
		return endIndex;
	}

	/**
	 * Transfer to perform
	 *
	 * @return
	 */
	public TransferOption getTransferOption() {
		return option;
	}

	public TransferItemBasic setTransferOption(TransferOption transferOption) {
		this.option = transferOption;
		return this;
	}

	/**
	 * Getter to get the room and channel combinations that are to be
	 * transferred
	 *
	 * @return
	 */
	public List<? extends RoomChannel> getRoomChannels() {
		return roomChannels.getRoomChannels();
	}

	public TransferItemBasic setRoomChannels(List<? extends RoomChannel> roomChannels) {
		// Stores the entries in the existing holder instead of replacing the holder.
		this.roomChannels.setRoomChannels(roomChannels);
		return this;
	}

	public long getLastTime() {
		return lastTime;
	}

	@Override
	public String toString() {
		// Throws NullPointerException when both locations and locationName are null.
		return getDeviceName() + " " + getDisplayType() + " " + getLocationName();
	}

    @Override
    public TransferItemBasic clone() throws CloneNotSupportedException {
        TransferItemBasic item = (TransferItemBasic) super.clone();
        item.lastTime = this.lastTime;
        item.type = this.type;
        item.option = this.option;
        item.locationName = this.locationName;
        // The new locations list lets the clone add or remove locations without affecting this
        // item, but the location objects are shared. noBackground is copied by Object.clone.
        item.locations = new ArrayList<TransferLocation>(this.locations);
        item.roomChannels = new RoomChanneList(this.roomChannels.getRoomChannels());
        item.startIndex = this.startIndex;
        item.endIndex = this.endIndex;
        return item;
    }

	public boolean isNoBackground() {
		return noBackground;
	}

	public void setNoBackground(boolean noBackground) {
		this.noBackground = noBackground;
	}


}
