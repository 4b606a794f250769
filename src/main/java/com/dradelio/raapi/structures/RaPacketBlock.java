/*
 * Handles names for blocks whose bytes from getNameStart to the end hold a zero-terminated name,
 * decoded as windows-1252 or, after setUnicode(true), as UTF-8. getName can append the name of a
 * linked future block, which lets a long name continue in the next block. Subclasses supply the
 * room, the flag accessors and the name offset.
 */
package com.dradelio.raapi.structures;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Base for named blocks whose name may continue in a following block.
 */

public abstract class RaPacketBlock extends RaStructureImpl {
	
	public static final String PROP_NAME = "PROP_NAME";
	
	private boolean useUnicode = false;
	private RaPacketBlock futureBlock;

	public RaPacketBlock() {

	}

	abstract public int getRoom();

	abstract public boolean isDeleted();

	abstract public void setDeleted(boolean deleted);

	abstract public boolean isActive();

	abstract public void setActive(boolean active);

	public void setUnicode(boolean b) {
		this.useUnicode = b;
	}

	public void setFutureBlock(RaStructure ras) {
		// Any other structure is wrapped in a fresh instance of this block's runtime class, which
		// needs a no-argument constructor. If that fails, the link is cleared and getName returns
		// this block's name alone.
		if (ras instanceof RaPacketBlock)
			futureBlock = (RaPacketBlock) ras;
		else
			try {
				if (ras == null) {
					futureBlock = null;
				} else {
					RaPacketBlock c = this.getClass().newInstance();
					c.setData(ras.getData());
					futureBlock = c;
				}
			} catch (InstantiationException ex) {
				futureBlock = null;
			} catch (IllegalAccessException ex) {
				futureBlock = null;
			}
	}

	abstract protected int getNameStart();

	public byte[] getNameRaw() {
		int start = getNameStart();
		int i = start;
		// Stops at the first zero byte or at the end; for example, name start 4 with bytes 'A',
		// 'B', 0 at positions 4 to 6 yields two bytes.
		for (; i < fData.length; i++) {
			if (fData[i] == 0) {
				break;
			}
		}
		return Arrays.copyOfRange(fData, start, i);
	}

	public String getName() {
		String roomName = null;
		try {
			if (useUnicode) {

				roomName = new String(getNameRaw(), "UTF-8");
			} else {
				roomName = new String(getNameRaw(), "windows-1252");
			}
		} catch (UnsupportedEncodingException ex) {
			System.err.println(ex);
		}
		if (futureBlock != null && roomName != null) {
			if (futureBlock.getRoom() == this.getRoom() && futureBlock.isDeleted() && futureBlock.isActive()) {
				// add on future name

				if (useUnicode) {
					// The UTF-8 bytes are joined before decoding, so a multi-byte character split
					// across the two blocks still decodes whole. windows-1252 uses one byte per
					// character, so its decoded strings can simply be concatenated.
					byte[] firstName = this.getNameRaw();
					byte[] secondName = futureBlock.getNameRaw();
					byte[] combinedNames = new byte[firstName.length + secondName.length];
					System.arraycopy(firstName, 0, combinedNames, 0, firstName.length);
					System.arraycopy(secondName, 0, combinedNames, firstName.length, secondName.length);
					try {
						roomName = new String(combinedNames, "UTF-8");
					} catch (UnsupportedEncodingException ex) {

					}
				} else {
					// The future block's getName may append its own continuation in turn, so this
					// path follows whole chains of blocks.
					roomName += futureBlock.getName();
				}
			}
		}

		if (roomName == null)
			return null;
		return roomName.trim();
	}

	public void setNameRaw(byte[] data) {
		int start = getNameStart();
		int length = fData.length;
		String oldName = getName();
		for (int i = start; i < length; i++) {
			// Bytes beyond the name area are dropped, and unused positions are zero-filled so that
			// no remains of a longer previous name survive.
			if (i - start >= data.length) {
				fData[i] = 0;
			} else {
				fData[i] = data[i - start];
			}
		}
		this.propertyChangeSupport.firePropertyChange(PROP_NAME, oldName, getName());
	}

	public void setName(String name) {
		int start = getNameStart();
		int length = fData.length;
		String oldName = getName();
		// name must not be null. The old name is read before any bytes change, so the event can
		// report it.
		try {
			byte[] b;
			if (useUnicode) {
				b = name.getBytes("UTF-8");
			} else {
				b = name.getBytes("windows-1252");
			}
			for (int i = start; i < length; i++) {
				if (i - start >= b.length) {
					fData[i] = 0;
				} else {
					fData[i] = b[i - start];
				}
			}
		} catch (UnsupportedEncodingException ex) {
			Logger.getLogger(RAHSmartChannelBlock.class.getName()).log(Level.SEVERE, null, ex);
		}
		this.propertyChangeSupport.firePropertyChange(PROP_NAME, oldName, name);
	}



}
