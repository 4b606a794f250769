/*
 * Declares a transfer target: its address, NFC offset, count, boxed length, source, description
 * matching and the RaStructure class of its data.
 */
package com.dradelio.raapi;

import com.dradelio.raapi.structures.RaStructure;

public interface TransferLocation {

	int getAddress();

	int getNfcOffsetAmount();

	int getCount();

	String getDescription();

	Integer getLength();

	EEPROMSource getSource();

	boolean isDescription(String otherDescription);

	boolean isDescriptionType(String otherDescription, Class<? extends RaStructure> type);

	Class<? extends RaStructure> getDataClass();
}
