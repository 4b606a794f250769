package com.dradelio.raapi.interfaces;

import com.dradelio.nfc.NfcException;
import com.dradelio.raapi.models.NfcInfo;

import java.util.concurrent.atomic.AtomicBoolean;

public interface NfcManager {
	boolean isNfcReaderActive();
	
	/**
	 * Each call takes a shared AtomicBoolean so another thread can signal cancellation of a long
	 * NFC operation.
	 */
	NfcInfo getNfcInfo(AtomicBoolean cancelled) throws NfcException;
	
	//Writes to the NFC EEPROM of the activated device
	boolean putNfcEeprom(int address, byte[] data, int length, AtomicBoolean cancelled) throws NfcException;
	
	//Reads the NFC EEPROM of the activated device
	byte[] readNfcEeprom(int address, int count, AtomicBoolean cancelled) throws NfcException;
}
