package com.dradelio.nfc;

import com.dradelio.util.Raw;

/*  Response code
	   * Response flags
	   * Information flags for the tag IC
	   * Unique ID
	   * Data Structure Format Identifier (DSFID)
	   * Application Family Identifier (AFI)
	   * Number of blocks
	   * Bytes in block
	   * Tag IC reference
*/
public class NFCVSystemInfo extends NFCVReturnData {
	
	public int getResponseFlags() {
		return getIntStartingAt(2, 0, 8);
	}
	
	public int getInformationFlags() {
		return getIntStartingAt(3, 0, 8);
	}
	
	public String getUid() {
		// Needs bytes 4-11; a reply of fewer than 12 bytes gives null.
		if (fData.length < 12) return null;
		return Raw.ByteArrayTohexString(reverseData(4, 8), 8);
	}
	
	public int getDsfid() {
		return getIntStartingAt(12, 0, 8);
	}
	
	public int getAfi() {
		return getIntStartingAt(13, 0, 8);
	}

	/**
	 * Bytes 14-15 hold the block count less one, low byte first. The low five bits of byte 16 hold
	 * the block size less one. For example, 0x7F, 0x00 and 0x03 give 128 × 4 = 512 bytes.
	 */
	public int getMemorySize() {
		if (fData.length < 17) return -1;
		int blocksize = getIntStartingAt(16, 0, 8); //bytes/block
		int blocks;
		
		blocks = ((fData[14] & 0xff)) + ((fData[15] & 0xff) << 8);
		return ((blocksize & 0x1f) + 1) * (blocks + 1); //sent less one
	}
	
	public int getIcReference() {
		return getIntStartingAt(17, 0, 8);
	}

}
