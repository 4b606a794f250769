package com.dradelio.raapi;

/**
 * This enum defines the types of upload that can be performed
 *
 */
public enum TransferOption {

	/**
	 * allow the lower system to determine what qualifies as the correct option
	 */
	AUTO,
	/**
	 * Prefer a wireless to wireless connection, with the option of going all the way through the server. May also go
	 * through a control device
	 */
	WIRELESSORWIRELESS,
	/**
	 * Prefers wireless wireless but will only attempt that, and not allow wireless server as an option
	 */
	WIRELESS,
	/**
	 * Upload to the room via a connection made with a wire
	 */
	WIRED,
	/**
	 * Upload to a wall cube or NFC sticker using a control device
	 */
	NFC,
	/**
	 * Upload to a control device
	 */
	CONTROL,

	/**
	 * RAK485
	 */
	RAK485

}
