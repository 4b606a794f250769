package com.dradelio.nfc;

import com.dradelio.action.REventBase;
import com.dradelio.raapi.structures.RaStructureImpl;

/**
 * Raw NFC-V response; the first byte is the response code, the second the length
 */
public class NFCVReturnData extends RaStructureImpl implements REventBase {
	private static final long serialVersionUID = 9006133900944661287L;

	public boolean isOkay() {
		return getStatus() == NFCVErrorCode.ANSWER_OK;
	}

	/**
	 * A reader-level OK becomes ERROR_UNKNOWN when bit 0 of the tag's response flags (byte 2) is
	 * set, so checking ANSWER_OK also catches tag errors.
	 */
	public NFCVErrorCode getStatus() {
		NFCVErrorCode code = NFCVErrorCode.findCode(fData[0]);
		if (code == NFCVErrorCode.ANSWER_OK && fData.length > 2 && (fData[2] & 0x01) != 0) {
			return NFCVErrorCode.ERROR_UNKNOWN; //the tag's reply has its error flag set
		}
		return code;
	}
	
	public int getLength() {
		return fData[1] & 0xff;
	}
	
	/**
	 * Copies dataLength bytes from start in reverse order: start 4 and length 8 give fData[11]
	 * first and fData[4] last.
	 */
	public byte[] reverseData(int start, int dataLength) {
		byte[] temp;
		
		temp = new byte[dataLength];
		
		for (int i = --dataLength, j = 0; i >= 0; i--, j++) {
			temp[j] = fData[i + start];
		}
		return temp;
	}

}
