package com.dradelio.raapi.events;

import com.dradelio.raapi.models.NfcFoundDevice;

/**
 * Callback for each NFC device the reader finds.
 */
public interface REventNfc {
	//return true if the event was handled, false otherwise
	boolean handleNfc(NfcFoundDevice nfcFoundDevice);
}
