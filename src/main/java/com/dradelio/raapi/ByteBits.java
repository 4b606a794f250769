/*
 * Wraps a nullable byte as eight boolean bit properties, B0 to B7, and reports changes as
 * JavaBeans property events. A null byte reads as all bits false. Each single-bit setter treats
 * null as zero before changing its bit, while setByte replaces the whole value and fires one event
 * per bit. Listeners join and leave through the add and remove methods and hear every bit
 * property.
 */
package com.dradelio.raapi;

import com.dradelio.util.Raw;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;

public class ByteBits implements Serializable{
private static final long serialVersionUID = 1L;
	/**
	 * Transient, so registered listeners are not written with the serialized state.
	 */
	protected final transient PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

	/**
	 * Null means no value has been set yet; each isBn getter then returns false.
	 */
	private Byte bData;

	public Byte getByte() {
		return bData;
	}

	public void setByte(Byte bData) {
		// Takes a snapshot of all eight bits before the byte is replaced so each event can compare
		// old with new. PropertyChangeSupport drops events whose old and new values are equal, so
		// only bits that changed notify. For example, going from 0x01 to 0x03 fires just PROP_B1,
		// and setting null fires for every bit that was true.
		boolean[] old = {isB0(), isB1(), isB2(), isB3(), isB4(), isB5(), isB6(), isB7()};
		this.bData = bData;
		propertyChangeSupport.firePropertyChange(PROP_B0, old[0], isB0());
		propertyChangeSupport.firePropertyChange(PROP_B1, old[1], isB1());
		propertyChangeSupport.firePropertyChange(PROP_B2, old[2], isB2());
		propertyChangeSupport.firePropertyChange(PROP_B3, old[3], isB3());
		propertyChangeSupport.firePropertyChange(PROP_B4, old[4], isB4());
		propertyChangeSupport.firePropertyChange(PROP_B5, old[5], isB5());
		propertyChangeSupport.firePropertyChange(PROP_B6, old[6], isB6());
		propertyChangeSupport.firePropertyChange(PROP_B7, old[7], isB7());
	}

	/**
	 * Event property names, one for each isBn/setBn pair.
	 */
	public static final String PROP_B0 = "PROP_B0";

	public boolean isB0() {
		if(bData == null)
			return false;
		return Raw.getBit(getByte(), 0);
	}

	public void setB0(boolean b) {
		boolean oldB = isB0();
		// Null is taken as 0, so setting one bit on an empty value leaves the other seven false.
		bData = Raw.setBit(bData == null ? 0 : bData, 0, b);
		// Reports the requested value b; no event fires if the bit already held it.
		propertyChangeSupport.firePropertyChange(PROP_B0, oldB, b);
	}

	public static final String PROP_B1 = "PROP_B1";

	public boolean isB1() {
		if(bData == null)
			return false;
		return Raw.getBit(getByte(), 1);
	}

	public void setB1(boolean b) {
		boolean oldB = isB1();
		bData = Raw.setBit(bData == null ? 0 : bData, 1, b);
		propertyChangeSupport.firePropertyChange(PROP_B1, oldB, b);
	}

	public static final String PROP_B2 = "PROP_B2";

	public boolean isB2() {
		if(bData == null)
			return false;
		return Raw.getBit(getByte(), 2);
	}

	public void setB2(boolean b) {
		boolean oldB = isB2();
		bData = Raw.setBit(bData == null ? 0 : bData, 2, b);
		propertyChangeSupport.firePropertyChange(PROP_B2, oldB, b);
	}

	public static final String PROP_B3 = "PROP_B3";

	public boolean isB3() {
		if(bData == null)
			return false;
		return Raw.getBit(getByte(), 3);
	}

	public void setB3(boolean b) {
		boolean oldB = isB3();
		bData = Raw.setBit(bData == null ? 0 : bData, 3, b);
		propertyChangeSupport.firePropertyChange(PROP_B3, oldB, b);
	}

	public static final String PROP_B4 = "PROP_B4";

	public boolean isB4() {
		if(bData == null)
			return false;
		return Raw.getBit(getByte(), 4);
	}

	public void setB4(boolean b) {
		boolean oldB = isB4();
		bData = Raw.setBit(bData == null ? 0 : bData, 4, b);
		propertyChangeSupport.firePropertyChange(PROP_B4, oldB, b);
	}

	public static final String PROP_B5 = "PROP_B5";

	public boolean isB5() {
		if(bData == null)
			return false;
		return Raw.getBit(getByte(), 5);
	}

	public void setB5(boolean b) {
		boolean oldB = isB5();
		bData = Raw.setBit(bData == null ? 0 : bData, 5, b);
		propertyChangeSupport.firePropertyChange(PROP_B5, oldB, b);
	}

	public static final String PROP_B6 = "PROP_B6";

	public boolean isB6() {
		if(bData == null)
			return false;
		return Raw.getBit(getByte(), 6);
	}

	public void setB6(boolean b) {
		boolean oldB = isB6();
		bData = Raw.setBit(bData == null ? 0 : bData, 6, b);
		propertyChangeSupport.firePropertyChange(PROP_B6, oldB, b);
	}

	public static final String PROP_B7 = "PROP_B7";

	public boolean isB7() {
		if(bData == null)
			return false;
		return Raw.getBit(getByte(), 7);
	}

	public void setB7(boolean b) {
		boolean oldB = isB7();
		bData = Raw.setBit(bData == null ? 0 : bData, 7, b);
		propertyChangeSupport.firePropertyChange(PROP_B7, oldB, b);
	}

	/**
	 * The listener receives events for all eight bit names, up to eight from a single setByte
	 * call.
	 */
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		propertyChangeSupport.addPropertyChangeListener(listener);
	}

	/**
	 * Removing a listener that was never added has no effect.
	 */
	public void removePropertyChangeListener(PropertyChangeListener listener) {
		propertyChangeSupport.removePropertyChangeListener(listener);
	}
}
