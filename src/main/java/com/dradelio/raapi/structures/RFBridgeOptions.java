/*
 * Exposes a three-byte bridge option block: bytes 0 and 1 each hold a whole unsigned value, and
 * byte 2 carries four flags in bits 0 to 3. Every setter fires a property change event named by
 * the matching PROP_ constant after it updates the byte.
 */
package com.dradelio.raapi.structures;

@StructureAnnotation(dataLength = 3)
public class RFBridgeOptions extends RaStructureImpl {

	public static final String PROP_HOUSE = "PROP_HOUSE";
	public static final String PROP_HOUSEH = "PROP_HOUSEH";
	public static final String PROP_TXENABLE = "PROP_TXENABLE";
	public static final String PROP_RXENABLE = "PROP_RXENABLE";
	public static final String PROP_WLINKMODE = "PROP_WLINKMODE";
	public static final String PROP_DISABLERATE = "PROP_DISABLERATE";

	public int getHouse() {
		// Masking with 0xff reads the byte as unsigned, so a stored 0xF0 gives 240 rather than
		// -16.
		return fData[0] & 0xff;
	}

	public void setHouse(int house) {
		int oldHouse = getHouse();
		// Only the low eight bits are kept, so setHouse(300) stores 44, and getHouse then returns
		// 44.
		fData[0] = (byte)(house & 0xff);
		this.propertyChangeSupport.firePropertyChange(PROP_HOUSE, oldHouse, house);
	}

	public int getHouseH() {
		return fData[1] & 0xff;
	}

	public void setHouseH(int houseH) {
		int oldHouseH = getHouseH();
		fData[1] = (byte)(houseH & 0xff);
		this.propertyChangeSupport.firePropertyChange(PROP_HOUSEH, oldHouseH, houseH);
	}

	public boolean isTxEnable() {
		// Bit 0 is the least significant bit, because getBit shifts right by the bit number.
		return getBit(2, 0);
	}

	public void setTxEnable(boolean txEnable) {
		boolean oldTxEnable = isTxEnable();
		setBit(2, 0, txEnable);
		this.propertyChangeSupport.firePropertyChange(PROP_TXENABLE, oldTxEnable, txEnable);
	}

	public boolean isRxEnable() {
		return getBit(2, 1);
	}

	public void setRxEnable(boolean rxEnable) {
		boolean oldRxEnable = isRxEnable();
		setBit(2, 1, rxEnable);
		this.propertyChangeSupport.firePropertyChange(PROP_RXENABLE, oldRxEnable, rxEnable);
	}

	public boolean iswLinkMode() {
		return getBit(2, 2);
	}

	public void setwLinkMode(boolean wLinkMode) {
		boolean oldwLinkMode = iswLinkMode();
		setBit(2, 2, wLinkMode);
		this.propertyChangeSupport.firePropertyChange(PROP_WLINKMODE, oldwLinkMode, wLinkMode);
	}

	public boolean isDisableRate() {
		return getBit(2, 3);
	}

	public void setDisableRate(boolean disableRate) {
		boolean oldDisableRate = isDisableRate();
		setBit(2, 3, disableRate);
		this.propertyChangeSupport.firePropertyChange(PROP_DISABLERATE, oldDisableRate, disableRate);
	}

}
