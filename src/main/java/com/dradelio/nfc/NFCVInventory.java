package com.dradelio.nfc;

import com.dradelio.util.Raw;

/*  Response code
 *  Length
 *  Response flags
 *  DSFID
 *  UID (8 bytes, least significant byte first)
 */
public class NFCVInventory extends NFCVReturnData {
	private static final long serialVersionUID = 6619677292364998436L;

	public int getResponseFlags() {
		return getIntStartingAt(2, 0, 8);
	}
	
	public int getDsfid() {
		return getIntStartingAt(3, 0, 8);
	}

	/**
	 * The UID sits at bytes 4-11, least significant byte first. It is reversed so the hex string
	 * reads most significant byte first.
	 */
	public String getUid() {
		return Raw.ByteArrayTohexString(reverseData(4, 8), 8);
	}

}
