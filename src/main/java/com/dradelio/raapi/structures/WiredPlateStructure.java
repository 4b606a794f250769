/*
 * Declares the accessors a wired push-button plate record offers, so callers can edit required
 * buttons, LED states, timing, brightness and tracking flags without knowing the byte layout,
 * which each implementation fixes for itself. Required-button and LED arrays are indexed by button
 * position, and the implementations shown size them to getButtonCount. getQuickTextWithRoom writes
 * its one-line summary into the caller's StringBuilder rather than returning a string.
 */
package com.dradelio.raapi.structures;

import com.dradelio.raapi.LedMaskState;
import com.dradelio.raapi.Room;

public interface WiredPlateStructure extends MultiDataInterface {

	public static final String PROP_RoomZero_PROPERTY = "RoomZeroProperty";
	public static final String PROP_Priority_PROPERTY = "PriorityProperty";
	public static final String PROP_External_PROPERTY = "ExternalProperty";
	public static final String PROP_Mask30_PROPERTY = "Mask30Property";
	public static final String PROP_ExitDelay_PROPERTY = "ExitDelayProperty";
	
	/**
	 * Property names carried by the change events that WiredPlateStructureWcm's LED-off,
	 * default-brightness, brightness and fade-delay setters fire.
	 */
	public static final String PROP_LEDOFF = "PROP_LEDOFF";
	public static final String PROP_DEFBRI = "PROP_DEFBRI";
	public static final String PROP_MAXBRIGHTNESS = "PROP_MAXBRIGHTNESS";
	public static final String PROP_MINIMUMBRIGHTNESS = "PROP_MINIMUMBRIGHTNESS";
	public static final String PROP_FADEOFFDELAY = "PROP_FADEOFFDELAY";

	/**
	 * Length is in seconds; the implementations shown store it in 0.04 s steps and cap it at 10 s.
	 */
	void setInputLength(float length);
	float getInputLength();

	boolean[] getRequireds();
	void setRequireds(boolean[] requireds);

	boolean isTriggerOnRelease();
	void setTriggerOnRelease(boolean triggerOnRelease);

	boolean isInputShorterThan();
	void setInputShorterThan(boolean inputShorterThan);

	boolean isSendStopOnRelease();
	void setSendStopOnRelease(boolean sendStopOnRelease);

	boolean isNoPrev();
	void setNoPrev(boolean noPrev);
	
	boolean isHouseTracking();
	void setHouseTracking(boolean houseTracking);

	boolean isGroupTracking();
	void setGroupTracking(boolean groupTracking);

	boolean isLedOff();
	void setLedOff(boolean ledOff);
	
	boolean isDefBri();
	void setDefBri(boolean defBri);

	int getMaxBrightness();
	void setMaxBrightness(int maxBrightness);

	int getMinimumBrightness();
	void setMinimumBrightness(int minimumBrightness);

	void setMaskEnabled(boolean maskEnabled);
	boolean isMaskEnabled();

	int getFadeOffDelay();
	void setFadeOffDelay(int fadeOffDelay);

	LedMaskState[] getLEDs();
	void setLEDs(LedMaskState[] leds);

	int getButtonCount();

	int getActionStart();

	void getButtonText(boolean[] vals, StringBuilder sb);

	void getQuickTextWithRoom(StringBuilder sb, Room currentRoomOptional, boolean html);
}
