/*
 * Turns the status byte at the start of a reader reply into a named code with a readable
 * description. NFCVReturnData.getStatus looks codes up from its first reply byte, and unmatched
 * values map to ERROR_INVALID rather than null.
 */
package com.dradelio.nfc;

public enum NFCVErrorCode {
	  NOP                (0x00, "NOP"),
	  ANSWER_OK          (0x80, "Answer OK"), 
	  ERROR_LEN          (0x82, "Invalid command length"), 
	  ERROR_PROTOCOL     (0x83, "Invalid protocol"), 
	  ERROR_UserStop     (0x85, "Stopped by user"), 
	  ERROR_COMMUNICATION(0x86, "Communication error"),
	  ERROR_NOTAGORWAIT  (0x87, "Nfc device not detected"), 
	  ERROR_FRAMESTART   (0x88, "Invalid Start Of Frame"), 
	  ERROR_BUFFEROVERFLOW (0x89, "Receive buffer overflow (too many bytes received)"), 
	  ERROR_FRAMEERROR   (0x8A, "Framing error (start bit = 0, stop bit = 1)"), 
	  ERROR_EGTTIMEOUT   (0x8B, "EGT time out (for ISOIEC 14443-B)"), 
	  ERROR_INVALIDLENGTH (0x8C, "Invalid length. Used in Felica, when field length < 3"), 
	  ERROR_CRCERROR     (0x8D, "CRC error (Used in Felica protocol)"), 
	  ERROR_RECEPTIONLOST(0x8E, "Reception lost without EOF received"), 
	  ERROR_NOFIELD      (0x8F, "Listen Command detected absence of external field"), 
	  ERROR_UnitByte     (0x90, "Residual biys in last layer"), 
	  ERROR_NOTAGTIMEOUT (0xfd, "Time out - no answer from Tag detected by the CR95HF IC"),
	  ERROR_UNKNOWN      (0xfe, "Unknown error"),
	  /**
	   * Its 0xffff code cannot come from a single byte, so a byte lookup only yields it as the
	   * fallback.
	   */
	  ERROR_INVALID      (0xffff, "Invalid Error");
	  
	  private final int code;
	  private final String description;

	  private NFCVErrorCode(int code, String description) {
	    this.code = code;
	    this.description = description;
	  }

	  public String getDescription() {
	     return description;
	  }
	  
	  /**
	   * Masks the sign, so byte 0x80 (−128 as a signed byte) becomes 128 and matches ANSWER_OK.
	   */
	  public static NFCVErrorCode findCode(byte unsigned) {
		  return findCode(unsigned & 0xff);
	  }
	  
	  /**
	   * Linear scan of all constants; the first equal code wins, and no match returns
	   * ERROR_INVALID.
	   */
	  public static NFCVErrorCode findCode(int code) {
		NFCVErrorCode[] values = NFCVErrorCode.values();
		
		for (NFCVErrorCode ec : values) {
			if (ec.code == code) return ec;	
		}
		return ERROR_INVALID;
		
	  }
	}
