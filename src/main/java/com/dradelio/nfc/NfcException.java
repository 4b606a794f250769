/*
 * Checked exception that NFCV.sendRecieve declares; carries either a message or a cause.
 */
package com.dradelio.nfc;

public class NfcException extends Exception {
	private static final long serialVersionUID = -3527181250223930632L;
	public NfcException(String name) {
		super(name);
	}

	public NfcException(Exception e) {
		super(e);
	}

}
