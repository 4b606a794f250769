package com.dradelio.nfc;

/*
 * Block data read from the tag, starting after the response header
 */
public class NFCVBlockRead extends NFCVReturnData {
	public int getResponseFlags() {
		return getIntStartingAt(2, 0, 8);
	}
	
	/**
	 * Skips three header bytes and drops the last three bytes; returns null when nothing remains.
	 */
	public byte[] getBlockData() {
		int count = fData.length - 6;
		if (count < 1) return null;
		
		byte[] rData = new byte[count];
		
		System.arraycopy(fData, 3, rData, 0, rData.length);
		return rData;
	}

}
