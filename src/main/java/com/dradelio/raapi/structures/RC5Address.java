/*
 * Packs an RC5 address and three room flags into a single byte, using the bit helpers inherited
 * from RaStructureImpl. Each setter reads the old value before writing, so the property change
 * event carries both values. PropertyChangeSupport skips the event when the two are equal.
 */
package com.dradelio.raapi.structures;

@StructureAnnotation(dataLength = 1)
public class RC5Address extends RaStructureImpl {
	
	public static final String PROP_RC5ADDRESS = "PROP_RC5ADDRESS";
	public static final String PROP_ROOMINCREMENT14 = "PROP_ROOMINCREMENT14";
	public static final String PROP_ROOMMODE24 = "PROP_ROOMMODE24";
	public static final String PROP_ROOMINCREMENT18 = "PROP_ROOMINCREMENT18";

	public int getRc5Address() {
		// This is a five-bit field starting at bit 0 of byte 0, and the flags at bits 5, 6 and 7
		// share the same byte.
		return getIntStartingAt(0,0,5);
	}

	public void setRc5Address(int rc5Address) {
		int oldRc5Address = getRc5Address();
		setIntStartingAt(0, 0, rc5Address, 5);
		this.propertyChangeSupport.firePropertyChange(PROP_RC5ADDRESS, oldRc5Address, rc5Address);
	}

	public boolean isRoommode24() {
		return getBit(0, 6);
	}

	public void setRoommode24(boolean roommode24) {
		boolean oldRoommode24 = isRoommode24();
		setBit(0, 6, roommode24);
		this.propertyChangeSupport.firePropertyChange(PROP_ROOMMODE24,
				oldRoommode24, roommode24);
	}

	public boolean isRoomIncrement18() {
		return getBit(0, 5);
	}

	public void setRoomIncrement18(boolean roomIncrement18) {
		boolean oldRoomIncrement18 = isRoomIncrement18();
		setBit(0, 5, roomIncrement18);
		this.propertyChangeSupport.firePropertyChange(PROP_ROOMINCREMENT18,
				oldRoomIncrement18, roomIncrement18);
	}

	public boolean isRoomIncrement14() {
		return getBit(0, 7);
	}

	public void setRoomIncrement14(boolean roomIncrement14) {
		boolean oldRoomIncrement14 = isRoomIncrement14();
		setBit(0, 7, roomIncrement14);
		this.propertyChangeSupport.firePropertyChange(PROP_ROOMINCREMENT14,
				oldRoomIncrement14, roomIncrement14);
	}
	
}
