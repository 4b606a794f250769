/*
 * Declares accessors for a link item's deleted and active flags and its box, room, circuit and
 * channel numbers.
 */
package com.dradelio.raapi.structures;

public interface LinkItemInterface
{

	boolean isDeleted();

	void setDeleted(boolean deleted);

	boolean isActive();

	void setActive(boolean active);

	int getBox();

	void setBox(int box);

	int getRoom();

	void setRoom(int room);

	int getCircuit();

	void setCircuit(int circuit);

	int getChannel();

	void setChannel(int channel);

}
