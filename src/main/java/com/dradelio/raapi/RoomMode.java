/*
 * Enumerates room modes. Each mode has a numeric value, a display name that toString returns, a
 * minimum scene count and a legacy text label.
 */
package com.dradelio.raapi;

/**
 * Enum to hold all the possible values for room modes
 * Also holds a dictionary of mode to string to match numbering
 *
 */
public enum RoomMode {

	S4OFF(0, "4 Scenes + Off"),
	S7OFF(1, "7 Scenes + Off"),
	S16OFF(2, "16 Scenes + Off"),
	EOS6(3, "EOS 3 Scenes + Off"),
	MOD040(4, "MOD 1 Scene + Off"),
	MOD070(5, "MOD 4 Scenes + Off"),
	MOD110(6, "MOD 8 Scenes + Off"),
	SCENESONLY(7, "Named Scenes"),
	SNAMEDOFF(15, "Named Scenes + Off");

	/**
	 * Scans every constant in turn and returns null when no mode has the value. For example, 8
	 * through 14 match nothing.
	 */
	public static RoomMode findByVal(int val) {
		for (RoomMode rm : RoomMode.values()) {
			if (rm.getVal() == val) {
				return rm;
			}
		}
		return null;
	}

	private final String name;

	private final int val;
	RoomMode(int val, String name) {
		this.name = name;
		this.val = val;
	}

	public int getVal() {
		return val;
	}

	public String toString() {
		return name;
	}

	public int getMinimumScenes() {
		switch (this) {
		case S4OFF:
		case MOD070:
			return 4;
		case S7OFF:
		case MOD110:
			return 7;
		case S16OFF:
			return 16;
		case EOS6:
			return 3;
		case MOD040:
			return 1;
		case SCENESONLY:
		case SNAMEDOFF:
			return 0;
		}
		// No current constant reaches this line, because every one has a case above; the compiler
		// still needs a return here.
		return 4;
	}

	public String getLegacyText() {
		switch (this) {
		case S4OFF:
		case MOD070:
			return "4+OFF";
		case S7OFF:
			return "7+OFF";
		case S16OFF:
			return "16+OFF";

		case SNAMEDOFF:
			return "Named+OFF";
		}

		// EOS6, MOD040, MOD110 and SCENESONLY have no case above, so they end here with 4+OFF.
		return "4+OFF";
	}
}
