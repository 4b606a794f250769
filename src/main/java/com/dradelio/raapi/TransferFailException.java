/*
 * Signals a failed transfer at a given TransferLocation. It keeps the message and an optional
 * cause in separate fields, so getMessage can combine them.
 */
package com.dradelio.raapi;

public class TransferFailException extends Exception {
	private static final long serialVersionUID = 2626291870025823944L;

	private final TransferLocation ee;
	private final String message;
	private final Exception source;

	/**
	 * The message is not passed to a super constructor, so only the overridden getMessage exposes
	 * it; the cause is null.
	 */
	public TransferFailException(TransferLocation ee, String message) {
		this.ee = ee;
		this.message = message;
		this.source = null;
	}

	public TransferFailException(TransferLocation ee, String message, Exception source) {
		super(message, source);
		this.ee = ee;
		this.message = message;
		this.source = source;
	}

	public TransferLocation getEEPROMloc() {
		return ee;
	}

	@Override
	public String getMessage() {
		// When the cause has a message, that text comes first. A cause "timeout" with message
		// "write" gives "timeout (write)", while a null or equal message gives just "timeout".
		// Each such call also prints the cause to standard error.
		if (source != null) {
			if (source.getMessage() != null) {
				System.err.println(source);
				if (message == null || message.equals(source.getMessage())) {
					return source.getMessage();
				} else {
					return source.getMessage() + " (" + message + ")";
				}
			}
		}
		return message;
	}

	public Exception getSource() {
		return source;
	}
}
