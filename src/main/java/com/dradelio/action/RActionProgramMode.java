package com.dradelio.action;

/**
 * Use this action to switch to hub program mode.
 */
public class RActionProgramMode extends RActionLegacy {

	/**
	 * No fields and no payload, since the command byte alone selects hub program mode.
	 */
	public RActionProgramMode() {
	}

	@Override
	public int getCommand() {
		return 0x07;
	}

}
