/*
 * Reads and writes a five-byte wireless action inside the inherited fData array, at the offset a
 * subclass returns from getActionStart. Byte 0 holds the room. Byte 1 packs the channel in its low
 * nibble with previous-channel, use-local and previous-room flags, read through getBit at 4, 6 and
 * 7. Byte 2 holds the instruction, and bytes 3 and 4 hold two data bytes. Each setter reads the
 * old value before writing, then fires a property change with the old and new values.
 * getQuickTextWithRoom turns these fields into a short summary, using an optional Room to name the
 * room and the channel.
 */
package com.dradelio.raapi.structures;

import com.dradelio.raapi.Channel;
import com.dradelio.raapi.LevelString;
import com.dradelio.raapi.Room;
import com.dradelio.util.Raw;

/**
 * AbstractStructure to get and set the data, with the various bit fields, in the Wireless Action Structure.
 *
 */
public abstract class WirelessActionStructure extends RaStructureImpl
		implements MultiDataInterface {

	public static final String PROP_ROOM = "PROP_ROOM";
	public static final String PROP_CHANNEL = "PROP_CHANNEL";
	public static final String PROP_PREVIOUSCHANNEL = "PROP_PREVIOUSCHANNEL";
	public static final String PROP_USELOCAL = "PROP_USELOCAL";
	public static final String PROP_PREVIOUSROOM = "PROP_PREVIOUSROOM";
	public static final String PROP_INSTRUCTION = "PROP_INSTRUCTION";
	public static final String PROP_DATA0 = "PROP_DATA0";
	public static final String PROP_DATA1 = "PROP_DATA1";

	/**
	 * Offset of the action's first byte within fData; every accessor adds a field offset of 0 to 4
	 * to it, so the returned index plus 4 must still lie inside fData.
	 */
	abstract public Integer getActionStart();

	public int getRoom() {
		// Masking with 0xFF turns the signed byte into 0 to 255, so a stored 0xC8 reads as 200
		// rather than -56.
		return fData[getActionStart() + 0] & 0xFF;
	}

	public void setRoom(int room) {
		int oldRoom = getRoom();
		// Only the low eight bits are stored, so 300 is kept as 44.
		fData[getActionStart() + 0] = (byte) (room & 0xFF);
		propertyChangeSupport.firePropertyChange(PROP_ROOM, oldRoom, room);
	}

	public int getChannel() {
		return fData[getActionStart() + 1] & 0x0f;
	}

	public void setChannel(int channel) {
		int oldChannel = getChannel();
		// Clearing the low nibble first keeps the three flag bits and lets the addition below act
		// like an OR; for example 0xD3 with channel 5 becomes 0xD0, then 0xD5.
		fData[getActionStart() + 1] &= 0xf0;
		fData[getActionStart() + 1] += (byte) (channel & 0x0f);
		propertyChangeSupport.firePropertyChange(PROP_CHANNEL, oldChannel,
				channel);
	}

	public boolean isPreviousChannel() {
		return getBit(getActionStart() + 1, 4);
	}

	public void setPreviousChannel(boolean previousChannel) {
		boolean oldPreviousChannel = isPreviousChannel();
		setBit(getActionStart() + 1, 4, previousChannel);
		propertyChangeSupport.firePropertyChange(PROP_PREVIOUSCHANNEL,
				oldPreviousChannel, previousChannel);
	}

	public boolean isUseLocal() {
		return getBit(getActionStart() + 1, 6);
	}

	public void setUseLocal(boolean useLocal) {
		boolean oldUseLocal = isUseLocal();
		setBit(getActionStart() + 1, 6, useLocal);
		propertyChangeSupport.firePropertyChange(PROP_USELOCAL, oldUseLocal,
				useLocal);
	}

	public boolean isPreviousRoom() {
		return getBit(getActionStart() + 1, 7);
	}

	public void setPreviousRoom(boolean previousRoom) {
		boolean oldPreviousRoom = isPreviousRoom();
		setBit(getActionStart() + 1, 7, previousRoom);
		propertyChangeSupport.firePropertyChange(PROP_PREVIOUSROOM,
				oldPreviousRoom, previousRoom);
	}

	public int getInstruction() {
		return fData[getActionStart() + 2] & 0xFF;
	}

	public void setInstruction(int instruction) {
		int oldInstruction = getInstruction();
		fData[getActionStart() + 2] = (byte) (instruction & 0xFF);
		propertyChangeSupport.firePropertyChange(PROP_INSTRUCTION,
				oldInstruction, instruction);
	}

	public byte getData0() {
		return (byte) (fData[getActionStart() + 3] & 0xFF);
	}

	public void setData0(byte data0) {
		byte oldData0 = getData0();
		fData[getActionStart() + 3] = (byte) (data0 & 0xFF);
		propertyChangeSupport
				.firePropertyChange(PROP_DATA0, oldData0, data0);
	}

	public byte getData1() {
		return (byte) (fData[getActionStart() + 4] & 0xFF);
	}

	public void setData1(byte data1) {
		byte oldData1 = getData1();
		fData[getActionStart() + 4] = (byte) (data1 & 0xFF);
		propertyChangeSupport
				.firePropertyChange(PROP_DATA1, oldData1, data1);
	}

	/** Get the textual equivalent of this Wireless Action. Ie "Room:Channel: Instruction, Data."
	 * @return The textual equivalent of this Wireless Action.
	 */
	public String getQuickText() {
		StringBuilder sb = new StringBuilder();
		getQuickText(sb);
		return sb.toString();
	}

	public void getQuickText(StringBuilder sb) {
		getQuickTextWithRoom(sb, null);
	}

	/** Get the textual equivalent of this Wireless Action. Ie "Room:Channel: Instruction, Data."
	 * @param currentRoomOptional optional. the room this Action is being executed on.
	 */
	public void getQuickTextWithRoom(StringBuilder sb, Room currentRoomOptional) {
		// The room text is written unless use-local is set on its own; with use-local and
		// previous-room both set, the first branch wins and prints Local.
		if (!isUseLocal() || isPreviousRoom()) {

			if (isUseLocal()) {
				sb.append("Local");
			} else if (isPreviousRoom()) {
				sb.append("Prev");
			} else if (getRoom() == 0) {
				sb.append("All");
			} else {
				if (currentRoomOptional != null && currentRoomOptional.getTitle() != null) {
					sb.append(currentRoomOptional.getTitle());
				} else {
					sb.append(String.format("rm: %d", getRoom()));
				}
			}

		}

		// The space is always added, so when the room text is skipped the result starts with a
		// space.
		sb.append(' ');
		//Channel
		boolean showSep = false;
		// Channel text, and the separator after it, appear only for a nonzero channel or when the
		// previous-channel flag is set.
		if (getChannel() != 0 || isPreviousChannel()) {
			if (isPreviousChannel()) {
				sb.append("ch: prev");
			} else if (getChannel() == 0) {
				sb.append("ch: all");
			} else {

				Channel foundChannel = null;
				if (currentRoomOptional != null) {
					foundChannel = currentRoomOptional.getChannelByID(getChannel());
				}

				if (foundChannel != null && foundChannel.getTitle() != null) {
					sb.append(foundChannel.getTitle());
				} else {
					sb.append(String.format("ch: %d", getChannel()));
				}

			}
			showSep = true;
		}

		if (showSep) {
			sb.append(" :: ");
		}

		//Instruction
		switch (getInstruction()) {
			case 0x00:
				sb.append("Off");
				break;
			case 0x01:
				sb.append("Fade Up");
				break;
			case 0x02:
				sb.append("Fade Down");
				break;
			case 0x03:
				sb.append("Scene 1");
				break;
			case 0x04:
				sb.append("Scene 2");
				break;
			case 0x05:
				sb.append("Scene 3");
				break;
			case 0x06:
				sb.append("Scene 4");
				break;
			case 0x08:
				sb.append("Ident");
				break;

			case 0x0C:
			case 0x34:
				// Data0 is shown as a level through LevelString; a nonzero data1 only adds a
				// fade-rate marker, not its value.
				sb.append(LevelString.byteAsString(getData0()));

				if (getData1() != 0) {
					sb.append(" + Fade Rate ");
				}
				break;

			case 0x0D:
				sb.append("Store");
				break;
			case 0x0F:
				sb.append("Stop");
				break;
			case 0x30:
				// Data0 is masked because getData0 returns a signed byte. Values above 0x10 other
				// than 0xFF mean a room/channel update, values 0x00 to 0x10 pick a macro, and 0xFF
				// picks the local macro.
				if ((getData0() & 0xFF) > 0x10 && getData0() != (byte) 0xFF) {
					sb.append("Room/Channel Update");

				} else {
					// The top three bits of data1 select the macro command and its low nibble a
					// zero-based step; data1 0x23 gives control 1 and prints Start Step: 4.
					int macroControl = (getData1() & 0xE0) >> 5;

					if (getData0() == (byte) 0xFF) {
						sb.append("Macro Local");
					} else {
						sb.append("Macro ID:");
						// Macro IDs are shown one-based, so data0 2 prints Macro ID:3.
						sb.append((getData0() & 0xFF) + 1);
					}
					sb.append(" ");

					switch (macroControl) {
						case 0x00:
							sb.append("Stop");
							break;
						case 0x01:
							sb.append("Start Step: ");
							sb.append((getData1() & 0x0F) + 1);
							break;
						case 0x02:
							sb.append("Pause");
							break;
						case 0x03:
							sb.append("Continue");
							break;
						case 0x04:
							sb.append("Set Step: ");
							sb.append((getData1() & 0x0F) + 1);
							break;
						default:
							sb.append("Unknown");
							break;
					}

				}

				break;
			case 0x31:
				sb.append("Scene ");
				sb.append(getData0() & 0xFF);
				if (getData1() != 0) {
					sb.append(" + Fade Rate ");
				}
				break;
			case 0x33:
				sb.append("Toggle ");
				// Bits 7, 6 and 5 of data1 choose the level, fading and scene text. Level and
				// fading can both appear, and the scene number from data0 is printed only when
				// neither is set.
				boolean level = Raw.getBit(getData1(), 7);
				boolean fade = Raw.getBit(getData1(), 6);
				boolean scene = Raw.getBit(getData1(), 5);
				if (!scene) {
					sb.append("Remote ");
				}

				byte tl = getData0();
				if (level) {
					sb.append(LevelString.byteAsString(tl));
				}
				if (fade) {
					sb.append("Fading ");
				}
				if (!level && !fade) {
					sb.append("Scene ");
					sb.append(tl & 0xFF);
				}

				// Here the fade-rate marker is added when bit 0 of data1 is clear.
				if (!Raw.getBit(getData1(), 0)) {
					sb.append(" + Fade Rate ");
				}

				break;
			case 0x3a:
				sb.append("Tuneable White");
				break;
			case 0x50:
				sb.append("Motor Cmd: ");
				sb.append(getData0() & 0xFF);
				break;
			case 0x51:
				sb.append("Motor Speed: ");
				sb.append(getData0() & 0xFF);
				break;
			case 0xFF:
				sb.append("No Action");
				break;
			default:
				// Unlisted instructions print as I: followed by the decimal value, so 0x40 gives
				// I:64.
				sb.append("I:");
				sb.append(getInstruction());
				break;
		}
	}
}
