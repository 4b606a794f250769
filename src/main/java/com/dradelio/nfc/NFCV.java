/*
 * Sends ISO 15693 (NFC-V) tag commands through a reader and wraps each raw reply in a typed
 * response object. Each public method builds a request frame: a leading byte, then a command byte,
 * then its arguments. The frame goes through sendRecieveInfo to the subclass's sendRecieve, and
 * the reply bytes are loaded into a new instance of the requested NFCVReturnData subclass. The
 * field useExtension is shared by all block commands and picks between two-byte and one-byte block
 * numbers. Only getSystemInfo changes it, so it should be called before any block read or write.
 */
package com.dradelio.nfc;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class NFCV {
	private static final Logger LOG = LoggerFactory.getLogger(NFCV.class);
	
	private static final byte INVENTORY			= 0x01;
	private static final byte STAY_QUIET		= 0x02;
	
	private static final byte READ_SINGLE_BLOCK			= 0x20;
	private static final byte WRITE_SINGLE_BLOCK			= 0x21;
	private static final byte READ_MULTIPLE_BLOCK         	= 0x23;

	private static final byte SELECT						= 0x25;
	private static final byte RESET_TO_READY			= 0x26;
	private static final byte WRITE_AFI						= 0x27;
	private static final byte READ_AFI						= 0x28;
	private static final byte WRITE_DSFID					= 0x29;
	private static final byte LOCK_DSFID					= 0x2A;
	private static final byte GET_SYSTEM_INFO				= 0x2B;
	private static final byte GET_MULTIPLE_BLOCK_SECURITY_STATUS	= 0x2C;
	
	private static final byte WRITE_SECTOR_PASSWORD			= (byte) 0xB1;
	private static final byte LOCK_SECTOR_PASSWORD			= (byte) 0xB2;
	private static final byte PRESENT_SECTOR_PASSWORD		= (byte) 0xB3;

	private static final byte FAST_READ_SINGLE_BLOCK		= (byte) 0xC0;

	private static final byte FAST_INVENTORY_INIT			= (byte) 0xC1;
	private static final byte FAST_INIT						= (byte) 0xC2;
	private static final byte FAST_READ_MULTIPLE_BLOCK		= (byte) 0xC3;
	
	private static final byte INVENTORY_INIT				= (byte) 0xD1;
	private static final byte INIT							= (byte) 0xD2;

	/**
	 * Starts true, so block commands use the two-byte (0x0A) form until getSystemInfo finds that
	 * only the 0x02 form is answered.
	 */
	private boolean useExtension = true;
	
	/**
	 * Subclasses send the frame to the reader and return its raw reply; a null reply makes
	 * sendRecieveInfo return null.
	 */
	public abstract byte[] sendRecieve(byte[] data) throws NfcException;
	
	private NFCVReturnData sendRecieveInfo(byte[] value) throws NfcException {
		return sendRecieveInfo(value, NFCVReturnData.class);
	}

	@SuppressWarnings("unchecked")
	private <T extends NFCVReturnData> T sendRecieveInfo(byte[] value, Class<T> reponseClass) throws NfcException {
		if (reponseClass.isAssignableFrom(reponseClass) == false) return null;
		// A null frame is never sent and yields null.
		if (value == null) return null;

		byte[] rx = sendRecieve(value);
		// Replies under three bytes yield null, so every returned object has the response code,
		// length and flags bytes its accessors read.
		if (rx == null || rx.length < 3) return null;
		
		T rt;
		try {
			// Needs a public no-argument constructor; reflection failures are logged and turned
			// into null instead of being thrown.
			rt = reponseClass.newInstance();
		} catch (InstantiationException ex) {
			LOG.error("Invalid command", ex);
			return null;
		} catch (IllegalAccessException ex) {
			LOG.error("Invalid access", ex);
			return null;
		}
		rt.setData(rx);
		
		return rt;	
	}
	
	public NFCVSystemInfo getSystemInfo() throws NfcException {
		NFCVSystemInfo rd;
		
		//first test with extended command
		rd = sendRecieveInfo(new byte[]{ 0x0A, GET_SYSTEM_INFO }, NFCVSystemInfo.class);
		
		// Only an OK answer to the two-byte form fixes useExtension at true.
		if (rd != null && rd.getStatus() == NFCVErrorCode.ANSWER_OK) {
			useExtension = true;
			return rd;
		}

		// Fallback to the one-byte form; the flag is cleared only if this answer is OK, and rd is
		// returned whatever its status, possibly null.
		rd = sendRecieveInfo(new byte[]{ 0x02, GET_SYSTEM_INFO }, NFCVSystemInfo.class);
		if (rd != null && rd.getStatus() == NFCVErrorCode.ANSWER_OK) {
			useExtension = false;
		}
		return rd;	
	}
	
	public NFCVInventory getInventory() throws NfcException {
		return sendRecieveInfo(new byte[]{ 0x26, INVENTORY, 0 }, NFCVInventory.class);
	}

	public NFCVInventory resetToReady() throws NfcException {
		return sendRecieveInfo(new byte[]{ 0, RESET_TO_READY, 0 }, NFCVInventory.class);
	}

	public NFCVReturnData writeSingleBlock(String uid, int blockNumber, byte[] data4Byte) throws NfcException {
		NFCVReturnData rd;
		
		if (useExtension) {
			// Block number goes low byte first, e.g. 300 is sent as 0x2C, 0x01; data4Byte needs at
			// least four bytes or indexing throws.
			rd = sendRecieveInfo(new byte[]{ 0x0A, WRITE_SINGLE_BLOCK, (byte)(blockNumber & 0xff), (byte)((blockNumber >> 8) &0xff),
										data4Byte[0], data4Byte[1], data4Byte[2], data4Byte[3]
								});
		} else {
			// Only the low byte is sent, so block 300 goes out as 0x2C.
			rd = sendRecieveInfo(new byte[]{ 0x02, WRITE_SINGLE_BLOCK, (byte)(blockNumber & 0xff), 
										data4Byte[0], data4Byte[1], data4Byte[2], data4Byte[3]
								});

		}
		return rd;
	}
	
	public NFCVBlockRead readMultipleBlock(String uid, int  firstBlockNumber, int realNumberOfBlocks) throws NfcException {
		NFCVBlockRead rd;
		
		// Four bytes per block caps a request at 60 bytes: 15 blocks pass, 16 (64 bytes) throw.
		if ((realNumberOfBlocks * 4) > 60) 
			throw new IllegalArgumentException("Maximum request blocks = 15");
		
		// Count is sent as one less than asked, e.g. 15 blocks goes out as 14.
		realNumberOfBlocks--;
		if (useExtension) {
			rd = sendRecieveInfo(new byte[]{ 0x0A, READ_MULTIPLE_BLOCK, (byte)(firstBlockNumber & 0xff), (byte)((firstBlockNumber >> 8) &0xff),
										(byte)(realNumberOfBlocks & 0xff)
								}, NFCVBlockRead.class);
		} else {
			rd = sendRecieveInfo(new byte[]{ 0x02, READ_MULTIPLE_BLOCK, (byte)(firstBlockNumber & 0xff), (byte)(realNumberOfBlocks & 0xff)
								}, NFCVBlockRead.class);

		}
		return rd;
	}

	public NFCVBlockRead readSingleBlock(int blockNumber) throws NfcException {
		NFCVBlockRead rd;
		
		if (useExtension) {
			rd = sendRecieveInfo(new byte[]{ 0x0A, READ_SINGLE_BLOCK, (byte)(blockNumber & 0xff), (byte)((blockNumber >> 8) &0xff)
								}, NFCVBlockRead.class);
		} else {
			rd = sendRecieveInfo(new byte[]{ 0x02, READ_SINGLE_BLOCK, (byte)(blockNumber & 0xff)
								}, NFCVBlockRead.class);
		}
		return rd;
	}

}
