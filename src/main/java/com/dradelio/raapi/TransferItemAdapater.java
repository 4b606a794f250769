/*
 * Adapts room-channel lists for JAXB. Marshalling rewrites each entry as a plain RoomChannelBasic
 * that holds only room and channel, and unmarshalling returns the list unchanged.
 */
package com.dradelio.raapi;

import java.util.ArrayList;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class TransferItemAdapater extends XmlAdapter<RoomChanneList, RoomChanneList> {

	@Override
	public RoomChanneList unmarshal(RoomChanneList v) {
		return v;
	}

	@Override
	public RoomChanneList marshal(RoomChanneList v) {
		ArrayList<RoomChannel> roomChannels = new ArrayList<>();
		for(RoomChannel roomChannel : v.getRoomChannels()) {
			roomChannels.add(new RoomChannelBasic(roomChannel.getRoom(), roomChannel.getChannel()));
		}
		return new RoomChanneList(roomChannels);
	}

}
