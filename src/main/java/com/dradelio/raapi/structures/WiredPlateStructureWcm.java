/*
 * Maps a 10-button wired plate onto a 20-byte ActionStructure record, splitting each group of
 * per-button bits over two bytes: buttons 5–9 in a section's first byte and buttons 0–4 in the
 * next, both at bits 1–5. getButton decodes that split for required buttons (bytes 0–1), LEDs
 * (bytes 3–4) and LED masks (bytes 5–6), while the other bits of those bytes hold option flags.
 * Setters for LED-off, default brightness, brightness and fade delay read the old value first,
 * then fire a property change through the inherited propertyChangeSupport. getQuickTextWithRoom
 * combines these fields with the inherited action text into one summary line.
 */
package com.dradelio.raapi.structures;

import com.dradelio.raapi.LedMaskState;
import com.dradelio.raapi.Room;
import com.dradelio.util.AsciiHelper;

@StructureAnnotation(dataLength = 20)
public class WiredPlateStructureWcm extends ActionStructure implements
		WiredPlateStructure {

	@Override
	public int getButtonCount() {
		return 10;
	}

	@Override
	public void setInputLength(final float length) {
		// Uses the same 0.04 s step encoding in byte 2 as the 12-button plate: 1 s stores 25, and
		// 10 s or more stores 0xFF.
		if(length>=10){
			setInt(2,0xFF);
		}else{
			setInt(2, (int) (length * 25.0f));
		}
	}

	@Override
	public float getInputLength() {
		if(getInt(2)==0xFF){
			return 10f;
		}
		return getInt(2) * 0.04f;
	}

	@Override
	public void setRequireds(boolean[] vals) {
		// Buttons 0–4 go to byte 1, bits 1–5, and buttons 5–9 to byte 0, bits 1–5, leaving bit 0
		// and bits 6–7 of both bytes for flags; for example button 7 is byte 0, bit 3. vals needs
		// at least 10 entries.
		for (int i = 0; i <= 9; i++) {
			if (i > 4) {
				
				setBit(0, i - 4, vals[i]);
			} else {
				setBit(1, i + 1, vals[i]);
			}
		}
	}

	@Override
	public boolean[] getRequireds() {
		final boolean[] vals = new boolean[10];

		for (int i = 0; i <= 9; i++) {
			vals[i] = getButton(0, i);
		}

		return vals;
	}

	@Override
	public void setLEDs(final LedMaskState[] vals) {
		int countIgnores = 0;

		for (int i = 0; i < vals.length; i++) {
			if (vals[i] == LedMaskState.IGNORED) {
				countIgnores++;
			}
		}

		// With no IGNORED entries the mask is switched off and only the LED bits are rewritten, so
		// the mask bits in bytes 5–6 keep their old values; otherwise the mask is enabled and each
		// button's mask bit is set unless that button is IGNORED.
		if (countIgnores == 0) {
			setMaskEnabled(false);
			for (int i = 0; i <= 9; i++) {
				if (i > 4) {
					setBit(3, i - 4, vals[i] == LedMaskState.ON);
				} else {
					setBit(4, i + 1,vals[i] == LedMaskState.ON);
				}
			}
		} else {
			setMaskEnabled(true);
			for (int i = 0; i <= 9; i++) {
				if (i > 4) {
					setBit(3, i - 4, vals[i] == LedMaskState.ON);
					setBit(5, i - 4, vals[i] != LedMaskState.IGNORED);
				} else {
					setBit(4, i + 1, vals[i] == LedMaskState.ON);
					setBit(6, i + 1, vals[i] != LedMaskState.IGNORED);
				}
			}
		}
	}

	/*
	 * Note this only gets the actual LED states - if a led is both On and
	 * Ignored, we will say that it is on.
	 */
	@Override
	public LedMaskState[] getLEDs() {
		final LedMaskState[] vals = new LedMaskState[10];

		for (int i = 0; i <= 9; i++) {
			// A set LED bit reads ON regardless of the mask; an unset one reads IGNORED only while
			// the mask is enabled and its mask bit is clear, and OFF in every other case.
			if (getButton(3, i)) {
				vals[i] = LedMaskState.ON;
			} else if (isMaskEnabled() && (getButton(3, i) || !getButton(5, i))) {
				vals[i] = LedMaskState.IGNORED;
			} else {
				vals[i] = LedMaskState.OFF;
			}
		}
		return vals;
	}

	@Override
	public void setTriggerOnRelease(boolean b) {
		setBit(1, 6, b);
	}

	@Override
	public boolean isTriggerOnRelease() {
		return getBit(1, 6);
	}

	@Override
	public void setInputShorterThan(boolean b) {
		setBit(0, 0, b);
	}

	@Override
	public boolean isInputShorterThan() {
		return getBit(0, 0);
	}

	@Override
	public void setSendStopOnRelease(boolean b) {
		setBit(0, 7, b);
	}

	@Override
	public boolean isSendStopOnRelease() {
		return getBit(0, 7);
	}

	@Override
	public void setNoPrev(boolean b) {
		setBit(1, 0, b);
	}

	@Override
	public boolean isNoPrev() {
		return getBit(1, 0);
	}

	@Override
	public void setMaskEnabled(boolean b) {
		setBit(5, 7, b);
	}

	@Override
	public boolean isMaskEnabled() {
		return getBit(5, 7);
	}

	/**
	 * i > 4 selects the section's first byte at bit i - 4, otherwise the following byte at bit i +
	 * 1; for example getButton(3, 2) reads byte 4, bit 3.
	 */
	protected boolean getButton(int sectionbytestart, int i) {
		return getBit(i > 4 ? 0 + sectionbytestart : 1 + sectionbytestart,
				i > 4 ? i - 4 : i + 1);
	}

	@Override
	public boolean isActive() {
		return getBit(9, 6);
	}

	@Override
	public void setActive(boolean b) {
		setBit(9, 6, b);
	}

	@Override
	public boolean isDeleted() {
		return getBit(9, 7);
	}

	@Override
	public void setDeleted(boolean b) {
		setBit(9, 7, b);
	}

	@Override
	public int getActionStart() {
		return 9;
	}

	@Override
	public int getActiveByte() {
		return 9;
	}

	@Override
	public boolean isLedOff() {
		return getBit(3, 6);
	}

	@Override
	public void setLedOff(boolean ledOff) {
		// The old value is read before writing so the event carries both before and after values;
		// PropertyChangeSupport sends nothing when the two are equal.
		boolean oldLedOff = isLedOff();
		
		setBit(3, 6, ledOff);
		propertyChangeSupport.firePropertyChange(PROP_LEDOFF, oldLedOff, ledOff);
	}

	@Override
	public boolean isDefBri() {
		return getBit(3, 7);
	}

	@Override
	public void setDefBri(boolean defBri) {
		boolean oldDefBri = isDefBri();
		
		setBit(3, 7, defBri);
		propertyChangeSupport.firePropertyChange(PROP_DEFBRI, oldDefBri, defBri);
	}

	@Override
	public int getMaxBrightness() {
		return getIntStartingAt(7, 4, 4);
	}
	
	@Override
	public void setMaxBrightness(int maxBrightness) {
		int oldMaxBrightness = getMaxBrightness();
		
		setIntStartingAt(7, 4, maxBrightness, 4);
		propertyChangeSupport.firePropertyChange(PROP_MAXBRIGHTNESS, oldMaxBrightness, maxBrightness);
	}

	@Override
	public int getMinimumBrightness() {
		return getIntStartingAt(7, 0, 4);
	}
	
	@Override
	public void setMinimumBrightness(int minimumBrightness) {
		int oldMinimumBrightness = getMinimumBrightness();
		
		setIntStartingAt(7, 0, minimumBrightness, 4);
		propertyChangeSupport.firePropertyChange(PROP_MINIMUMBRIGHTNESS, oldMinimumBrightness, minimumBrightness);
	}

	@Override
	public int getFadeOffDelay() {
		return getInt(8);
	}

	@Override
	public void setFadeOffDelay(int fadeOffDelay) {
		int oldFadeOffDelay = getFadeOffDelay();
		
		setInt(8, fadeOffDelay);
		propertyChangeSupport.firePropertyChange(PROP_FADEOFFDELAY, oldFadeOffDelay, fadeOffDelay);
	}
	
	@Override
	public void setHouseTracking(boolean b) {
		setBit(4, 7, b);
	}

	@Override
	public boolean isHouseTracking() {
		return getBit(4, 7);
	}
	
	@Override
	public void setGroupTracking(boolean b) {
		setBit(4, 6, b);
	}

	@Override
	public boolean isGroupTracking() {
		return getBit(4, 6);
	}

	@Override
	public void getQuickTextWithRoom(StringBuilder sb,
			Room currentRoomOptional, boolean html) {
		final boolean[] requireds = getRequireds();

		buttonText(sb, requireds);
		if (isTriggerOnRelease()) {
			sb.append(" RLS");
		}

		if(getInputLength() > 0f){
			if (isInputShorterThan()) {
				sb.append(" < ");
			} else {
				sb.append(" > ");
			}
			sb.append(String.format("Dly %.2fs", getInputLength()));
		}
		sb.append(" -> ");
		super.getQuickTextWithRoom(sb, currentRoomOptional, html);
		
		if(this.isSendStopOnRelease()){
			sb.append("+Stop");
		}else{
			if(this.getAction() == 50||this.getAction() == 2||this.getAction() == 1){
				sb.append("+NO STOP!");
			}
		}
		if (isDefBri()) {
			sb.append("+Bright");
		}
		if (isLedOff()) {
			sb.append("+LedOff");
		}
	}

	private void buttonText(StringBuilder sb, final boolean[] vals) {
		// Appends "NONE!" when no button is required and "All" when all ten are, each loop
		// stopping at the first entry that rules its case out; mixed selections fall through to
		// the comma list.
		for (int i = 0; i <= 9; i++) {
			if (vals[i]) {
				break;
			}
			if (i == 9) {
				sb.append("NONE!");
				return;
			}
		}

		for (int i = 0; i <= 9; i++) {
			if (!vals[i]) {
				break;
			}

			if (i == 9) {
				sb.append("All");
				return;
			}
		}

		getButtonText(vals, sb);
	}

	@Override
	public void getButtonText(final boolean[] vals, StringBuilder sb) {
		boolean addSpace = false;

		for (int i = 0; i <= 9; i++) {
			if (vals[i]) {
				if (addSpace) {
					sb.append(",");
				}
				sb.append(translateButtons(i));
				addSpace = true;
			}
		}
	}

	/**
	 * Hook for the label of one button position; WiredPlateStructure6Button overrides it with its
	 * own letters.
	 */
	protected char translateButtons(final int button) {
		return AsciiHelper.numberToChar(button);
	}

}
