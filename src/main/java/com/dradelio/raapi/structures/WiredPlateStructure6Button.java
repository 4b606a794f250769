/*
 * Relabels button positions for a six-button plate: positions 0, 2, 4, 5, 7 and 9 print as A–F in
 * getButtonText output, and any other selected position prints '-'.
 */
package com.dradelio.raapi.structures;

@StructureAnnotation(dataLength = 20)
public class WiredPlateStructure6Button extends WiredPlateStructureWcm {

	@Override
	protected char translateButtons(int button) {
		switch (button) {
		case 0:
			return 'A';
		case 2:
			return 'B';
		case 4:
			return 'C';
		case 5:
			return 'D';
		case 7:
			return 'E';
		case 9:
			return 'F';
		default:
			return '-';
		}
	}
}
