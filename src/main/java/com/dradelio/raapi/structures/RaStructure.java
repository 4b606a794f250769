/*
 * Defines the contract for byte-array structures: raw byte, int and bit access, replacing the
 * whole array, cloning, and registering property change listeners.
 */
package com.dradelio.raapi.structures;

import java.beans.PropertyChangeListener;

public interface RaStructure {
	public byte[] getData();
	public void setByte(int pos, byte data);
	public void setData( byte[] data);
	public RaStructureImpl clone() throws CloneNotSupportedException;
	public int getInt(int i);
	public void setInt(int i, int val);
	public boolean getBit(int i, int bitNumber);
	public void setBit(int i, int bitNumber, boolean selected);
	public void addPropertyChangeListener(PropertyChangeListener listener);
	public void removePropertyChangeListener(PropertyChangeListener listener);
}
