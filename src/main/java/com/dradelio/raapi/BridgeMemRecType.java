/*
 * Ties memory record types to numeric source ids and converts them to and from EEPROMSource.
 */
package com.dradelio.raapi;

public enum BridgeMemRecType {
	Flash(0), Eeprom(1), Rtc(2), RtcEeprom(3), HubSpecial(0x2a);

	private final int sourceId;

	private BridgeMemRecType(int sourceId) {
		this.sourceId = sourceId;
	}

	public int getSourceId() {
		return sourceId;
	}

	/**
	 * Returns null for an id no constant carries.
	 */
	public static BridgeMemRecType valueBySourceId(int sourceId) {
		for (BridgeMemRecType src : values()) {
			if (src.getSourceId() == sourceId) {
				return src;
			}
		}
		return null;
	}
	
	/**
	 * Internal and EEPROM both map to Eeprom, and External and FLASH both map to Flash; any other
	 * source returns null.
	 */
	public static BridgeMemRecType of(EEPROMSource source){
		switch(source){
			case Internal:
			case EEPROM:
				return Eeprom;
			case External:
			case FLASH:
				return Flash;
			case Status:
				return Rtc;
			case HUB_SPECIAL:
				return HubSpecial;
		}
		return null;
	}
	/**
	 * Not an exact inverse of of(): Rtc and RtcEeprom give null, and of(FLASH).toEepromSource()
	 * gives External.
	 */
	public EEPROMSource toEepromSource(){
		switch(this){
			case Flash:
				return EEPROMSource.External;
			case Eeprom:
				return EEPROMSource.Internal;
			case HubSpecial:
				return EEPROMSource.HUB_SPECIAL;
		}
		return null;
	}
}
