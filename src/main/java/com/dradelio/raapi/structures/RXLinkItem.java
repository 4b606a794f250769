/*
 * Lays out a four-byte link entry: room in byte 0; the deleted and active flags, the channel and
 * the low circuit bits in byte 1; box in byte 2; and profile plus the high circuit bit in byte 3.
 * Each setter reads the old value first, then fires a property change event under the matching
 * PROP_ constant.
 */
package com.dradelio.raapi.structures;

@StructureAnnotation(dataLength = 4)
public class RXLinkItem extends RaStructureImpl  implements MultiDataInterface, LinkItemInterface {
	
	
	public static final String PROP_ROOM = "PROP_ROOM";
	public static final String PROP_DELETED = "PROP_DELETED";
	public static final String PROP_ACTIVE = "PROP_ACTIVE";
	public static final String PROP_CIRCUIT = "PROP_CIRCUIT";
	public static final String PROP_CHANNEL = "PROP_CHANNEL";
	public static final String PROP_BOX = "PROP_BOX";
	public static final String PROP_PROFILE = "PROP_PROFILE";
	private static final long serialVersionUID = 1L;
	
	
	public  int getRoom() {
		return fData[0] & 0xff;
	}

	
	public void setRoom(int room) {
		int oldRoom = getRoom();
		fData[0] = (byte)(room & 0xff);
		this.propertyChangeSupport.firePropertyChange(PROP_ROOM, oldRoom, room);
	}

	
	public  boolean isDeleted() {
		return getBit(1, 7);
	}

	
	public void setDeleted(boolean deleted) {
		boolean oldDeleted = isDeleted();
		setBit(1, 7, deleted);
		this.propertyChangeSupport.firePropertyChange(PROP_DELETED, oldDeleted, deleted);
	}

	
	public  boolean isActive() {
		return getBit(1, 6);
	}

	
	public  void setActive(boolean active) {
		boolean oldActive = isActive();
		setBit(1, 6, active);
		this.propertyChangeSupport.firePropertyChange(PROP_ACTIVE, oldActive, active);
	}

	
	public  int getCircuit() {
		// The circuit spans two bytes: a two-bit field at bit 4 of byte 1, plus bit 7 of byte 3
		// worth 4. So a set high bit with a field of 2 reads as circuit 6.
		boolean bit = getBit(3, 7);
		return (bit?4:0) + getIntStartingAt(1, 4, 2);
	}

	
	public  void setCircuit(int circuit) {
		int oldCircuit = getCircuit();
		setIntStartingAt(1, 4, circuit, 2);
		// Any value above 3 sets the high bit, which getCircuit counts as 4.
		setBit(3, 7, circuit > 3);
		this.propertyChangeSupport.firePropertyChange(PROP_CIRCUIT, oldCircuit, circuit);
	}

	
	public  int getChannel() {
		return getIntStartingAt(1, 0, 4);
	}

	
	public  void setChannel(int channel) {
		int oldChannel = getChannel();
		setIntStartingAt(1, 0, channel, 4);
		this.propertyChangeSupport.firePropertyChange(PROP_CHANNEL, oldChannel, channel);
	}

	
	public  int getBox() {
		return getIntStartingAt(2, 0, 8);
	}

	
	public void setBox(int box) {
		int oldBox = getBox();
		setIntStartingAt(2, 0, box, 8);
		this.propertyChangeSupport.firePropertyChange(PROP_BOX, oldBox, box);
	}


	public int getProfile() {
		return getIntStartingAt(3, 0, 7);
	}


	public void setProfile(int profile) {
		int oldProfile = getProfile();
		setIntStartingAt(3, 0, profile, 7);
		this.propertyChangeSupport.firePropertyChange(PROP_PROFILE, oldProfile, profile);

	}


	@Override
	public int getActiveByte() {
		// Points to byte 1, where isActive and isDeleted read their flags.
		return 1;
	}


}
