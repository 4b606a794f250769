/*
 * Event object carrying the NfcInfo of a found NFC device, the type passed to REventNfc handlers;
 * nfcInfo is null until set.
 */
package com.dradelio.raapi.models;

import com.dradelio.action.REventBase;

public class NfcFoundDevice implements REventBase {
	private NfcInfo nfcInfo;
	
	public NfcInfo getNfcInfo() {
		return nfcInfo;
	}
	
	public void setNfcInfo(NfcInfo nfcInfo) {
		this.nfcInfo = nfcInfo;
	}
}
