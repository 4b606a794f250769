/*
 * Maps two five-byte RacomBasic values onto a thirteen-byte block: the detect action sits at bytes
 * 3 to 7 and the no-detect action at bytes 8 to 12. Unlike the other structures, these setters
 * fire no property change events.
 */
package com.dradelio.raapi.structures;

import com.dradelio.raapi.RacomBasic;

@StructureAnnotation(dataLength = 13)
public class RKPirCusomConfig extends RaStructureImpl {
	public RacomBasic getCustomDetect() {
		byte[] data = new byte[5];
		System.arraycopy(fData, 3, data, 0, 5);
		return RacomBasic.fromData(data);
	}

	public void setCustomDetect(RacomBasic customDetect) {
		byte[] data = RacomBasic.toData(customDetect);
		// Copies exactly five bytes, so toData must return at least five.
		System.arraycopy(data, 0, fData, 3, 5);
	}

	public RacomBasic getCustomNoDetect() {
		byte[] data = new byte[5];
		System.arraycopy(fData, 8, data, 0, 5);
		return RacomBasic.fromData(data);
	}

	public void setCustomNoDetect(RacomBasic customNoDetect) {
		byte[] data = RacomBasic.toData(customNoDetect);
		System.arraycopy(data, 0, fData, 8, 5);
	}
}
