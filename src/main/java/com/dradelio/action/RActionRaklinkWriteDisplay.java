/*
 * Holds a seven-byte display-write frame with command 0xf2. Byte 0 carries a time value and bytes
 * 1 to 6 hold six display positions, stored as segment patterns through SevenSegment and turned
 * back into characters on read.
 */
package com.dradelio.action;

import com.dradelio.raapi.structures.RaStructureImpl;
import com.dradelio.util.SevenSegment;

public class RActionRaklinkWriteDisplay extends RaStructureImpl implements REventBase {

	public RActionRaklinkWriteDisplay() {}

	public int getByteCount() {
		return 7;
	}

	public int getCommand() {
		return 0xf2;
	}

	public int getTime() { return getInt(0); }
	public void setTime(final int time) { setInt(0, time); }

	public char getVal(final int pos) {
		if (pos < 0 || pos > 5) { throw new IllegalArgumentException("Pos Out of range must be between 0-5"); }
		return SevenSegment.screenToAscii((byte) (getInt(1 + pos)&0xFF));
	}
	/**
	 * Accepts positions 0 to 5 and characters up to 0x7F, storing the converted pattern directly
	 * into fData at index 1 + pos.
	 */
	public void setVal(final char asciiVal, final int pos) {
		if (pos < 0 || pos > 5) { throw new IllegalArgumentException("Pos Out of range must be between 0-5"); }
		if (asciiVal < 0 || asciiVal > 0x7F) { throw new IllegalArgumentException("Pos Out of range must be between 1-127"); }
		fData[1 + pos] = SevenSegment.asciiToScreen(asciiVal);
	}

	@Override
	public String toString() {
		final StringBuilder val = new StringBuilder();
		// Positions that decode to char 0 print as spaces, so an all-empty display reads as
		// "Null".
		for (int pos = 0; pos < 6; pos++) { final char c = getVal(pos); val.append(c == 0 ? ' ' : c); }
		if (val.toString().isBlank()) { return "Write to Screen: Null"; }
		return "Write to Screen: " + val;
	}

}
