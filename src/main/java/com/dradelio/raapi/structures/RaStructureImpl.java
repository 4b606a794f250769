/*
 * Holds a structure's bytes in one array and gives subclasses bit, integer, int-array and string
 * field access, leaving the packing to Raw. The array is sized from the class's
 * StructureAnnotation, supplied directly, or fetched from a Device. Listeners registered here
 * receive the events that subclass setters fire. Equality and hashing depend on the bytes alone.
 */
package com.dradelio.raapi.structures;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.dradelio.raapi.Device;
import com.dradelio.raapi.TransferLocation;
import com.dradelio.util.Raw;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Arrays;

/**
 * Keeps the raw byte array out of JSON.
 */
@JsonIgnoreProperties(value = { "data" })
public class RaStructureImpl implements RaStructure, Cloneable {
	
	// Returns a plain structure, with no annotation, over a zeroed array of the given size.
	public static RaStructure alloc(int size) {
		RaStructureImpl ras = new RaStructureImpl();
		ras.setData(new byte[size]);
		return ras;
	}
	
	public final static byte B0 = (byte)(1<<0);
	public final static byte B1 = (byte)(1<<1);
	public final static byte B2 = (byte)(1<<2);
	public final static byte B3 = (byte)(1<<3);
	public final static byte B4 = (byte)(1<<4);
	public final static byte B5 = (byte)(1<<5);
	public final static byte B6 = (byte)(1<<6);
	public final static byte B7 = (byte)(1<<7);
	
	private static final long serialVersionUID = 1L;

	
	protected byte[] fData = null;
	
	// Marked transient so it is not serialized. clone replaces it, so listeners stay with their
	// own instance.
	protected transient PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
	public void allocate() {
		
		// Without a StructureAnnotation, getAnnotation returns null and this line throws
		// NullPointerException, whereas setData() throws IllegalArgumentException in that case.
		StructureAnnotation structureAnnotation = this.getClass().getAnnotation(StructureAnnotation.class);
		fData = new byte[structureAnnotation.dataLength()];
	}

	
	public byte[] getData() {
		return fData;
	}
	
	public void setData() {
		StructureAnnotation sa = this.getClass().getAnnotation(StructureAnnotation.class);
		if (sa == null) throw new IllegalArgumentException("Must be a StructureAnnotation");
		fData = new byte[sa.dataLength()];
	}
	
	public void setData(Device d, String eep) {
		setData(d, eep, -1, true);
	}
	
	// Looks up the named location on the device and adopts its array. When the device returns no
	// structure, fData becomes null.
	public void setData(Device d, String eep, int pos, boolean allocateifnotexist) {
		TransferLocation location = d.getEPROMloc(eep);
		RaStructure data = d.getData(location, pos, allocateifnotexist);
		setData(data == null ? null : data.getData());
	}
	
	
	
	@Override
	public boolean getBit(int bytePos, int bitPos) {
		// Shifts the chosen bit down to position 0, and sign extension cannot leak in because only
		// bit 0 is kept: 0x80 is -128, shifting it right by 7 gives -1, and -1 & 1 gives 1, so the
		// result is true.
		return ((fData[bytePos] >> bitPos) & 1) == 1;
	}
	
	@Override
	public void setBit(int bytePos, int bitPos, boolean selected) {
		Raw.setBit(fData, bytePos, bitPos, selected);
	}

	@Override
	public int getInt(int bytePos) {
		return Raw.getInt(fData, bytePos);
	}
	
	@Override
	public void setInt(int bytePos, int val) {
		Raw.setInt(fData, bytePos, val);
	}
	
	public int getIntStartingAt(int section, int bit, int length) {
		return Raw.getIntStartingAt(fData, section, bit, length);
	}

	public void setIntStartingAt(int section, int bit, int value, int length) {
		Raw.setIntStartingAt(fData, section, bit, value, length);
	}
	
	public int getLEndIntStartingAt(int section, int bit, int length) {
		return Raw.getLEndIntStartingAt(fData, section, bit, length);
	}

	public void setLEndIntStartingAt(int section, int bit, int value, int length) {
		Raw.setLEndIntStartingAt(fData, section, bit, value, length);
	}

	public int[] getIntArrayStartingAt(int section, int length) {
		return Raw.getIntArrayStartingAt(fData, section, length);
	}

	public void setIntArrayStartingAt(int section, int[] values, int length) {
		Raw.setIntArrayStartingAt(fData, section, values, length);
	}	
	public String getStringStartingAt(int section, int length) {
		return Raw.getStringStartingAt(fData, section, length);
	}
	public void setStringStartingAt(int section, String value, int length) {
		Raw.setStringStartingAt(fData, section, value, length);
	}

	@Override
	public void setData(byte[] data) {
		// Stores the caller's array itself, so later writes through either reference are seen by
		// both.
		this.fData = data;
	}
	
	@Override
	public void setByte(int pos, byte data) {
		this.fData[pos] = data;
	}

	// This overload is chosen when the argument's static type is RaStructureImpl. It compares
	// bytes the same way equals(Object) does, but throws on a null argument.
	public boolean equals(RaStructureImpl cp) {
		if (cp.fData == null && this.fData == null) {
			return true;
		} else if (cp.fData == null && this.fData != null) {
			return false;
		} else if (cp.fData != null && this.fData == null) {
			return false;
		}
		return Arrays.equals(cp.fData, this.fData);
	}

	@Override
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		propertyChangeSupport.addPropertyChangeListener(listener);
	}

	@Override
	public void removePropertyChangeListener(PropertyChangeListener listener) {
		propertyChangeSupport.removePropertyChangeListener(listener);
	}
	
	
	@Override
	public RaStructureImpl clone() throws CloneNotSupportedException {
		RaStructureImpl newD = (RaStructureImpl)super.clone();
		// Copies the array so the clone's setters cannot change this instance, and gives the clone
		// its own listener support with the clone as event source. fData must not be null here.
		newD.fData = fData.clone();
		newD.propertyChangeSupport = new PropertyChangeSupport(newD);
		return newD;
	}
	
	@Override
	public boolean equals(Object other) {
		if (other == null) return false;
		if (other instanceof RaStructureImpl) {
			RaStructureImpl that = (RaStructureImpl) other;
			if (that.fData == null) return this.fData == null;
			if (this.fData == that.fData) return true;
			return Arrays.equals(this.fData, that.fData);
		} else {
			// Objects that are not RaStructureImpl fall back to identity, since the superclass is
			// Object.
			return super.equals(other);
		}
	}
	
	@Override
	public int hashCode() {
		int hash = 5;
		// Hashes only the bytes, which matches equals. A null array hashes to 0, so the result is
		// 89 × 5 = 445.
		hash = 89 * hash + Arrays.hashCode(this.fData);
		return hash;
	}
}
