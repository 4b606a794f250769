/*
 * Reads and writes a 20-byte WiCUB record by flipping single bits of the inherited fData array
 * through Raw.getBit and Raw.setBit, each setter storing the returned byte back in place. Byte 3
 * holds the direction and power bits and byte 5 their mask bits at the same positions, plus the
 * mask-enable bit at bit 7. Byte 9 carries the active and deleted flags where the action data
 * starts.
 */
package com.dradelio.raapi.structures;

import com.dradelio.util.Raw;

@StructureAnnotation(dataLength = 20)
public class WiCUBStructure extends ActionStructure implements
		MultiDataInterface {

	private static final long serialVersionUID = 1L;
	
	public void setDirection(final boolean dir) {
		fData[3] = Raw.setBit(fData[3], 1, dir);
	}
	
	public boolean isDirection() {
		return Raw.getBit(fData[3], 1);
	}
	
	public void setDirectionMask(final boolean dir) {
		fData[5] = Raw.setBit(fData[5], 1, dir);
	}
	
	public boolean isDirectionMask() {
		return Raw.getBit(fData[5], 1);
	}
	
	public void setPower(final boolean pwr) {
		fData[3] = Raw.setBit(fData[3], 5, pwr);
	}
	
	public boolean isPower() {
		return Raw.getBit(fData[3], 5);
	}
	
	public void setPowerMask(final boolean pwr) {
		fData[5] = Raw.setBit(fData[5], 5, pwr);
	}

	public boolean isPowerMask() {
		return Raw.getBit(fData[5], 5);
	}
	
	public void setMaskEnabled(final boolean b) {
		fData[5] = Raw.setBit(fData[5], 7, b);
	}
	
	public boolean isMaskEnabled() {
		return Raw.getBit(fData[5], 7);
	}

	@Override
	public boolean isActive() {
		return Raw.getBit(fData[9], 6);
	}
	
	@Override
	public void setActive(final boolean b) {
		fData[9] = Raw.setBit(fData[9], 6, b);
	}
	
	@Override
	public boolean isDeleted() {
		return  Raw.getBit(fData[9], 7);
	}
	
	@Override
	public void setDeleted(final boolean b) {
		fData[9] = Raw.setBit(fData[9], 7, b);
	}

	@Override
	public int getActionStart() {
		return 9;
	}

	@Override
	public int getActiveByte() {
		return 9;
	}
	
}
