/*
 * Wraps an eight-byte event record with bit-packed fields, each exposed through a getter and a
 * setter that fires a property-change event under a PROP_ name. Byte 0 holds six flags in bits
 * 0-5, bytes 1 and 2 hold minutes and hour, byte 3 days, byte 4 room, byte 5 instruction and
 * channel in four bits each, and bytes 6 and 7 two raw data bytes. Byte 7 is also read as a
 * seven-bit macro number plus a stop bit, so setData2, setMacroNumber and setMacroStop all change
 * the same byte. Each setter reads the old value first, so its event carries the before and after
 * state.
 */
package com.dradelio.raapi.structures;

import com.dradelio.util.Raw;

@StructureAnnotation(dataLength = 8)
public class MB1Event extends RaStructureImpl implements MultiDataInterface
{

	public static final String PROP_ACTIVE = "PROP_ACTIVE";
	public static final String PROP_DELETED = "PROP_DELETED";
	public static final String PROP_DAWN = "PROP_DAWN";
	public static final String PROP_DUSK = "PROP_DUSK";
	public static final String PROP_MACRO = "PROP_MACRO";
	public static final String PROP_LEVEL = "PROP_LEVEL";
	public static final String PROP_MINUTES = "PROP_MINUTES";
	public static final String PROP_OFFSETENABLED = "PROP_OFFSETENABLED";
	public static final String PROP_NEGOFFSET = "PROP_NEGOFFSET";
	public static final String PROP_HOUR = "PROP_HOUR";
	public static final String PROP_DAYS = "PROP_DAYS";
	public static final String PROP_ROOM = "PROP_ROOM";
	public static final String PROP_INSTRUCTION = "PROP_INSTRUCTION";
	public static final String PROP_CHANNEL = "PROP_CHANNEL";
	public static final String PROP_DATA1 = "PROP_DATA1";
	public static final String PROP_DATA2 = "PROP_DATA2";
	public static final String PROP_MACRONUMBER = "PROP_MACRONUMBER";
	public static final String PROP_MACROSTOP = "PROP_MACROSTOP";

	@Override
	public boolean isActive()
	{
		return Raw.getBit(fData[0], 0);
	}
	
	@Override
	public void setActive(boolean active)
	{
		boolean oldActive = this.isActive();
		fData[0] = Raw.setBit(fData[0], 0, active);
		propertyChangeSupport.firePropertyChange(PROP_ACTIVE, oldActive, active);
	}
	
	/**
	 * Returns 0, the byte index that isActive and setActive use for the active flag.
	 */
	@Override
	public int getActiveByte()
	{
	
		return 0;
	}

	@Override
	public boolean isDeleted()
	{
		return Raw.getBit(fData[0], 1);
	}
	
	@Override
	public void setDeleted(boolean deleted)
	{
		boolean oldDeleted = this.isDeleted();
		fData[0] = Raw.setBit(fData[0], 1, deleted);
		propertyChangeSupport.firePropertyChange(PROP_DELETED, oldDeleted, deleted);
	}
	
	public boolean isDawn()
	{
		return Raw.getBit(fData[0], 2);
	}
	
	public void setDawn(boolean dawn)
	{
		boolean oldDawn = this.isDawn();
		fData[0] = Raw.setBit(fData[0], 2, dawn);
		propertyChangeSupport.firePropertyChange(PROP_DAWN, oldDawn, dawn);
	}

	public boolean isDusk()
	{
		return Raw.getBit(fData[0], 3);
	}
	
	public void setDusk(boolean dusk)
	{
		boolean oldDusk = this.isDusk();
		fData[0] = Raw.setBit(fData[0], 3, dusk);
		propertyChangeSupport.firePropertyChange(PROP_DUSK, oldDusk, dusk);
	}

	public boolean isMacro()
	{
		return Raw.getBit(fData[0], 4);
	}
	
	public void setMacro(boolean macro)
	{
		boolean oldMacro = this.isMacro();
		fData[0] = Raw.setBit(fData[0], 4, macro);
		propertyChangeSupport.firePropertyChange(PROP_MACRO, oldMacro, macro);
	}
	
	public boolean isLevel()
	{
		return Raw.getBit(fData[0], 5);
	}
	
	public void setLevel(boolean level)
	{
		boolean oldLevel = this.isLevel();
		fData[0] = Raw.setBit(fData[0], 5, level);
		propertyChangeSupport.firePropertyChange(PROP_LEVEL, oldLevel, level);
	}
	
	/**
	 * Six bits starting at bit 0 of byte 1, giving a range of 0-63.
	 */
	public int getMinutes()
	{
		return getIntStartingAt(1, 0, 6);
	}
	
	public void setMinutes(int minutes)
	{
		int oldMinutes = this.getMinutes();
		this.setIntStartingAt(1, 0, minutes, 6);
		propertyChangeSupport.firePropertyChange(PROP_MINUTES, oldMinutes, minutes);
	}
	
	/**
	 * Five bits starting at bit 0 of byte 2, giving a range of 0-31.
	 */
	public int getHour()
	{
		return getIntStartingAt(2, 0, 5);
	}
	
	public void setHour(int hour)
	{
		int oldHour = this.getHour();
		this.setIntStartingAt(2, 0, hour, 5);
		propertyChangeSupport.firePropertyChange(PROP_HOUR, oldHour, hour);
	}
	
	/**
	 * Returns the whole byte; as a signed Java byte, any value with the top bit set reads as
	 * negative, e.g. 0x80 gives -128.
	 */
	public byte getDays()
	{
		return fData[3];
	}
	
	public void setDays(byte days)
	{
		byte oldDays = this.getDays();
		fData[3] = days;
		propertyChangeSupport.firePropertyChange(PROP_DAYS, oldDays, days);
	}
	
	/**
	 * All eight bits of byte 4, giving a range of 0-255.
	 */
	public int getRoom()
	{
		return getIntStartingAt(4, 0, 8);
	}
	
	public void setRoom(int room)
	{
		int oldRoom = this.getRoom();
		this.setIntStartingAt(4, 0, room, 8);
		propertyChangeSupport.firePropertyChange(PROP_ROOM, oldRoom, room);
	}
	
	/**
	 * Instruction uses bits 0-3 of byte 5 and channel uses bits 4-7, each ranging over 0-15;
	 * setting one fires only its own event.
	 */
	public int getInstruction()
	{
		return getIntStartingAt(5, 0, 4);
	}
	
	public void setInstruction(int instruction)
	{
		int oldInstruction = this.getInstruction();
		this.setIntStartingAt(5, 0, instruction, 4);
		propertyChangeSupport.firePropertyChange(PROP_INSTRUCTION, oldInstruction, instruction);
	}
	
	public int getChannel()
	{
		return getIntStartingAt(5, 4, 4);
	}
	
	public void setChannel(int channel)
	{
		int oldChannel = this.getChannel();
		this.setIntStartingAt(5, 4, channel, 4);
		propertyChangeSupport.firePropertyChange(PROP_CHANNEL, oldChannel, channel);
	}
	
	/**
	 * Byte 6 whole, with no other field sharing it.
	 */
	public byte getData1()
	{
		return fData[6];
	}
	
	public void setData1(byte data1)
	{
		byte oldData1 = this.getData1();
		fData[6] = data1;
		propertyChangeSupport.firePropertyChange(PROP_DATA1, oldData1, data1);
	}
	
	/**
	 * Byte 7 as a whole overlaps the macro number (bits 0-6) and macro stop (bit 7), so setData2
	 * replaces both without firing their events.
	 */
	public byte getData2()
	{
		return fData[7];
	}

	public void setData2(byte data2)
	{
		byte oldData2 = this.getData2();
		fData[7] = data2;
		propertyChangeSupport.firePropertyChange(PROP_DATA2, oldData2, data2);
	}

	/**
	 * Seven bits starting at bit 0 of byte 7, giving a range of 0-127, and sharing the byte with
	 * the stop bit and with data2.
	 */
	public int getMacroNumber()
	{
		return getIntStartingAt(7, 0, 7);
	}

	public void setMacroNumber(int macroNumber)
	{
		int oldMacroNumber = this.getMacroNumber();
		this.setIntStartingAt(7, 0, macroNumber, 7);
		propertyChangeSupport.firePropertyChange(PROP_MACRONUMBER, oldMacroNumber, macroNumber);
	}

	/**
	 * Bit 7 of byte 7, the one bit left outside the macro number field.
	 */
	public boolean isMacroStop()
	{
		return Raw.getBit(fData[7], 7);
	}
	
	public void setMacroStop(boolean macroStop)
	{
		boolean oldMacroStop = isMacroStop();
		fData[7] = Raw.setBit(fData[7], 7, macroStop);
		propertyChangeSupport.firePropertyChange(PROP_MACROSTOP, oldMacroStop, macroStop);
	}

}
