/*
 * Maps a 12-button wired plate's settings onto a 20-byte ActionStructure record through the
 * inherited getBit, setBit, getInt and getIntStartingAt helpers. Required buttons sit in bytes
 * 0–1, LED states in bytes 3–4 with their mask bits in bytes 5–6, and option flags fill the spare
 * high bits of bytes 1, 4 and 6. Byte 9 carries the active and deleted bits where the action data
 * begins, and getQuickTextWithRoom reads the fields back into a one-line summary around the
 * inherited action text.
 */
package com.dradelio.raapi.structures;

import com.dradelio.raapi.LedMaskState;
import com.dradelio.raapi.Room;
import com.dradelio.util.AsciiHelper;

@StructureAnnotation(dataLength = 20)
public class Wcm12Structure extends ActionStructure implements
		WiredPlateStructure, StructureDoublePress {
	
	/**
	 * Button i maps to byte LED_ADDR + i/8, bit i%8, so buttons 8–11 use bits 0–3 of byte 4 and
	 * leave bits 4–7 free for flags; the mask bytes repeat this layout two bytes later.
	 */
	private static final int LED_ADDR = 3;
	private static final int LED_MASK_ADDR = 5;
	private static final int BTN_COUNT = 12;

	@Override
	public int getActionStart() {
		return 9;
	}

	@Override
	public int getActiveByte() {
		return 9;
	}

	@Override
	public int getButtonCount() {
		return BTN_COUNT;
	}

	@Override
	public boolean[] getRequireds() {
		boolean[] requireds = new boolean[BTN_COUNT];
		for (int i = 0; i < BTN_COUNT; i++) {
			requireds[i] = getInput(i);
		}
		return requireds;
	}

	@Override
	public void setRequireds(boolean[] requireds) {
		// Expects at least BTN_COUNT entries; a shorter array throws
		// ArrayIndexOutOfBoundsException after the earlier buttons have already been written.
		for (int i = 0; i < BTN_COUNT; i++) {
			setInput(i, requireds[i]);
		}
	}
	
	/**
	 * Positions 0–7 go to byte 0 and 8–11 to bits 0–3 of byte 1, so button 10 lands in byte 1, bit
	 * 2; positions outside 0–11 throw before any bit changes.
	 */
	protected void setInput(int buttonPosition, boolean state){
		if (buttonPosition < 0 || buttonPosition >= BTN_COUNT)
			throw new IllegalArgumentException("Input out of range");
		setBit(buttonPosition / Byte.SIZE, buttonPosition % Byte.SIZE, state);
	}
	
	protected boolean getInput(int buttonPosition){
		if (buttonPosition < 0 || buttonPosition >= BTN_COUNT)
			throw new IllegalArgumentException("Input out of range");
		return getBit(buttonPosition / Byte.SIZE,
				buttonPosition % Byte.SIZE);
	}

	@Override
	public LedMaskState[] getLEDs() {
		LedMaskState[] leds = new LedMaskState[12];
		for (int i = 0; i < 12; i++) {
			boolean led = getBit(i / Byte.SIZE + LED_ADDR, i % Byte.SIZE);
			boolean mask = getBit(i / Byte.SIZE + LED_MASK_ADDR, i % Byte.SIZE);
			// A clear mask bit wins over the LED bit, so a masked-out button reads IGNORED even
			// when its LED bit is set.
			if (!mask) {
				leds[i] = LedMaskState.IGNORED;
			} else if (led) {
				leds[i] = LedMaskState.ON;
			} else {
				leds[i] = LedMaskState.OFF;
			}
		}
		return leds;
	}

	@Override
	public void setLEDs(LedMaskState[] leds) {
		for (int i = 0; i < 12; i++) {
			setBit(i / Byte.SIZE + LED_ADDR, i % Byte.SIZE,
					leds[i] == LedMaskState.ON);
			setBit(i / Byte.SIZE + LED_MASK_ADDR, i % Byte.SIZE,
					leds[i] != LedMaskState.IGNORED);
		}
	}

	@Override
	public boolean isInputShorterThan() {
		return getBit(1, 4);
	}

	@Override
	public void setInputShorterThan(boolean inputShorterThan) {
		setBit(1, 4, inputShorterThan);
	}

	@Override
	public boolean isDoublePress() {
		return getBit(1, 5);
	}

	@Override
	public void setDoublePress(boolean doublePress) {
		setBit(1, 5, doublePress);
	}

	@Override
	public boolean isTriggerOnRelease() {
		return getBit(1, 6);
	}

	@Override
	public void setTriggerOnRelease(boolean triggerOnRelease) {
		setBit(1, 6, triggerOnRelease);
	}

	@Override
	public boolean isLedOff() {
		return getBit(4, 4);
	}

	@Override
	public void setLedOff(boolean ledOff) {
		setBit(4, 4, ledOff);
	}

	/**
	 * Reads the same bit (byte 4, bit 5) as isDefBri, and isMaskEn shares byte 6, bit 6 with
	 * isMaskEnabled.
	 */
	public boolean isMinMax() {
		return getBit(4, 5);
	}

	public void setMinMax(boolean minMax) {
		setBit(4, 5, minMax);
	}

	@Override
	public boolean isNoPrev() {
		return getBit(6, 7);
	}

	@Override
	public void setNoPrev(boolean noPrev) {
		setBit(6, 7, noPrev);
	}

	public boolean isMaskEn() {
		return getBit(6, 6);
	}

	public void setMaskEn(boolean maskEn) {
		setBit(6, 6, maskEn);
	}
	
	@Override
	public int getMaxBrightness() {
		// Both brightness values share byte 7, the maximum starting at bit 4 and the minimum at
		// bit 0, each 4 bits wide.
		return getIntStartingAt(7, 4, 4);
	}

	@Override
	public void setMaxBrightness(int maxBrightness) {
		setIntStartingAt(7, 4, maxBrightness, 4);
	}
	
	@Override
	public int getMinimumBrightness() {
		return getIntStartingAt(7, 0, 4);
	}

	@Override
	public void setMinimumBrightness(int minimumBrightness) {
		setIntStartingAt(7, 0, minimumBrightness, 4);
	}
	
	@Override
	public void setInputLength(float length) {
		// Byte 2 stores the delay in 0.04 s steps, truncating: 1.5 s becomes 37, which reads back
		// as 1.48 s. Any length of 10 s or more stores 0xFF, which getInputLength reports as
		// exactly 10 s.
		if (length >= 10f) {
			setInt(2, 0xFF);
		} else {
			setInt(2, (int) (length * 25f));
		}
	}

	@Override
	public float getInputLength() {
		if (getInt(2) == 0xFF) {
			return 10f;
		}
		return getInt(2) * 0.04f;
	}

	@Override
	public int getFadeOffDelay() {
		return getInt(8);
	}

	@Override
	public void setFadeOffDelay(int fadeOffDelay) {
		setInt(8,fadeOffDelay);
	}
	
	@Override
	public boolean isActive() {
		return getBit(9,6);
	}
	
	@Override
	public void setActive(boolean b) {
		setBit(9,6,b);
	}
	
	@Override
	public boolean isDeleted() {
		return getBit(9,7);
	}
	
	@Override
	public void setDeleted(boolean b) {
		setBit(9,7,b);
	}
	
	@Override
	public boolean isDefBri() {
		return getBit(4,5);
	}

	@Override
	public void setDefBri(boolean defBri) {
		setBit(4,5,defBri);
	}

	@Override
	public boolean isMaskEnabled() {
		return getBit(6,6);
	}
	
	@Override
	public void setMaskEnabled(boolean b) {
		setBit(6,6,b);
	}
	
	@Override
	public boolean isSendStopOnRelease() {
		return getBit(1,7);
	}

	@Override
	public void setSendStopOnRelease(boolean b) {
		setBit(1,7,b);	
	}

	@Override
	public void setHouseTracking(boolean b) {
		setBit(4,7,b);
	}

	@Override
	public boolean isHouseTracking() {
		return getBit(4,7);
	}

	@Override
	public void setGroupTracking(boolean b) {
		setBit(4,6,b);
	}

	@Override
	public boolean isGroupTracking() {
		return getBit(4,6);
	}

	@Override
	public void getQuickTextWithRoom(StringBuilder sb, Room currentRoomOptional, boolean html) {
	
			getButtonText(getRequireds(), sb);
			if (isTriggerOnRelease()) {
				sb.append(" RLS");
			}

			// The delay part is shown only for a non-zero stored length and prints the value as
			// read back from byte 2, for example " > Dly 1.48s".
			if (getInputLength() > 0f) {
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
				// When stop-on-release is off, action codes 50, 2 and 1 get a "+NO STOP!" marker;
				// other actions add nothing here.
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

	@Override
	public void getButtonText(boolean[] vals, StringBuilder sb) {
		boolean addSpace = false;
		// Lists only selected positions, comma-separated with no trailing comma, each converted by
		// AsciiHelper.numberToChar; an all-false array appends nothing.
		for (int i = 0; i < vals.length; i++) {
			if (vals[i]) {
				if (addSpace) {
					sb.append(",");
				}
				sb.append(AsciiHelper.numberToChar(i));
				addSpace = true;
			}
		}
	}
	
}
