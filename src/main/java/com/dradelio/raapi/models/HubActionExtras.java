/*
 * String key/value extras attached to action events, with constants naming the known keys. addItem
 * returns this, so calls can be chained. A repeated key replaces the earlier value.
 */
package com.dradelio.raapi.models;

import java.util.HashMap;
import java.util.Map;

public class HubActionExtras {
	public static final String EXTRA_ROOM_ENABLED = "roomEnabled";
	public static final String EXTRA_LEGACY_INDEX = "legacyIndex";
	public static final String EXTRA_SOURCE_IP = "sourceIp";
	public static final String EXTRA_QMOTION_SENT = "qmotionSent";
	public static final String EXTRA_SGSMART_SENT = "sgsmart";
	public static final String EXTRA_WIRELESS_FLAGS = "wirelessFlags";
	public static final String EXTRA_WIRELESS_RSSI_VOLTAGE = "rssiVoltage";
	public static final String EXTRA_DIFFERENT_HUB = "differentHub";
	public static final String EXTRA_PIR_CONTROLLER = "pirController";
	public static final String EXTRA_ERROR = "error";
	public static final String EXTRA_ERROR_SPECIAL = "error_special";
	
	/**
	 * Public and returned directly by getBaseItems, so every holder of this object shares and can
	 * change the same unsynchronized HashMap. It accepts null keys and values.
	 */
	public final Map<String, String> baseItems = new HashMap<>();
	
	public HubActionExtras addItem(String key, String value) {
		baseItems.put(key, value);
		return this;
	}
	
	public Map<String, String> getBaseItems() {
		return baseItems;
	}
}
