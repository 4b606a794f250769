package com.dradelio.raapi;

/**
 * mode to transfer, whether this actually writes the data to the device
 *
 */
public enum TransferMode {
	/**
	 * Each mode has a display name and the file name of its icon.
	 */
	TEST("Junk Mode", "garbage-1.png"),
	CACHE("Virtual Mode", "blueprint.png"),
	LIVE("Live Upload", "wireless-internet.png");

	private final String friendlyName;
	private final String icon;

	private TransferMode(String friendlyName, String icon) {
		this.friendlyName = friendlyName;
		this.icon = icon;
	}

	/**
	 * This function returns the string description of the object.
	 *
	 * @return String the friendly name
	 */
	public String getFriendlyName() {
		return friendlyName;
	}

	public String getIcon() {
		return icon;
	}

	/**
	 * This function returns the string description of the object.
	 *
	 * @return String the friendly name
	 */
	@Override
	public String toString() {
		// Returns the display name, so code that formats the mode as text shows it.
		return friendlyName;
	}
}
