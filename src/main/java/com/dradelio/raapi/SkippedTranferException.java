package com.dradelio.raapi;

/**
 * This class is used when a transfer for this location should be skipped without the user's knowledge.
 * 
 *
 */
public class SkippedTranferException extends Exception {
	private static final long serialVersionUID = 2303001576290542230L;

	/**
	 * Thrown for a location that should be dropped quietly.
	 * TransferItem.getPossibleTransferOptions catches it and leaves that location out.
	 */
	public SkippedTranferException(String message) {
		super(message);
	}
	
}
