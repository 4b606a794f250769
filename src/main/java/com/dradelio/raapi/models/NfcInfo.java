/*
 * Mutable bean for the result of an NFC read. It holds the tag uid, the bootloader and device
 * version strings, the raw type and subtype numbers, a translated CanType, and the device's
 * channel, house, extended house and room. Every field has a plain getter and setter with no
 * checks.
 */
package com.dradelio.raapi.models;

import com.dradelio.raapi.CanType;

/**
 * What was read from an NFC device: its tag uid, versions, type and address.
 */
public class NfcInfo {
	/**
	 * Null until set, as are the two version strings and the translated type.
	 */
	private String uid;
	private String bootloaderVersion;
	private String deviceVersion;
	private int type;
	private int subtype;
	/**
	 * Kept separately from type and subtype. Setting those does not update it, so it has to be set
	 * on its own.
	 */
	private CanType translatedType;
	private int channel;
	private int extendedHouse;
	private int house;
	private int room;

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getBootloaderVersion() {
		return bootloaderVersion;
	}

	public void setBootloaderVersion(String bootloaderVersion) {
		this.bootloaderVersion = bootloaderVersion;
	}

	public String getDeviceVersion() {
		return deviceVersion;
	}

	public void setDeviceVersion(String deviceVersion) {
		this.deviceVersion = deviceVersion;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getSubtype() {
		return subtype;
	}

	public void setSubtype(int subtype) {
		this.subtype = subtype;
	}

	public CanType getTranslatedType() {
		return translatedType;
	}

	public void setTranslatedType(CanType translatedType) {
		this.translatedType = translatedType;
	}

	public int getChannel() {
		return channel;
	}

	public void setChannel(int channel) {
		this.channel = channel;
	}

	public int getExtendedHouse() {
		return extendedHouse;
	}

	public void setExtendedHouse(int extendedHouse) {
		this.extendedHouse = extendedHouse;
	}

	public int getHouse() {
		return house;
	}

	public void setHouse(int house) {
		this.house = house;
	}

	public int getRoom() {
		return room;
	}

	public void setRoom(int room) {
		this.room = room;
	}
}
