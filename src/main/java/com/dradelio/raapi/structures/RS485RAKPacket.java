/*
 * Describes an RS485 box target, with the box address in byte 0 and the circuit in byte 1,
 * followed by an action whose bytes begin at offset 2. It renders that action as a short text, and
 * the action ID byte decides which of the following bytes are read and how they are labelled.
 */
package com.dradelio.raapi.structures;

import com.dradelio.raapi.LevelString;
import com.dradelio.raapi.Room;
import com.dradelio.util.Raw;

@StructureAnnotation(dataLength = 1)
public class RS485RAKPacket extends ActionStructure {
	
	public static final String PROP_BOXADDRESS = "PROP_BOXADDRESS";
	public static final String PROP_BOXCIRCUIT = "PROP_BOXCIRCUIT";

	
	@Override
	public int getActionStart() {
		return 2;
	}

	public int getBoxAddress() {
		return fData[0] & 0xff;
	}

	public void setBoxAddress(int boxAddress) {
		int oldBoxAddress = getBoxAddress();
		setIntStartingAt(0, 0, boxAddress, 8);
		this.propertyChangeSupport.firePropertyChange(PROP_BOXADDRESS, oldBoxAddress, boxAddress);
	}

	public int getBoxCircuit() {
		return fData[1] & 0xff;
	}

	public void setBoxCircuit(int boxCircuit) {
		int oldBoxCircuit = getBoxCircuit();
		setIntStartingAt(1, 0, boxCircuit, 8);
		this.propertyChangeSupport.firePropertyChange(PROP_BOXCIRCUIT, oldBoxCircuit, boxCircuit);
	}

	@Override
	public void getQuickTextWithRoom(StringBuilder sb, Room currentRoomOptional, boolean html) {
		int start = getActionStart();
		// The ID is compared as a signed byte, so case -1 matches a stored 0xFF.
		switch(fData[start]) {
		case -1: {
			sb.append("No Action");
			return;
		}
		case 0:
		case 1: {
			// For IDs 0 and 1, the fourth action byte picks the scope; with action bytes {0, 10,
			// 3, 5, 7} the text is "Room Command: 7 Add: 10 Data: 3".
			switch(fData[start+3]) {
				case 0: { 
					sb.append("House"); 
					break;
				}
				case 4: { 
					sb.append("Group"); 
					break;
				}
				case 5: {
					sb.append("Room");
					break;
				}
				default: {
					sb.append("Invalid Room ");
					break;
				}
			}
			sb.append(" Command: ").append(fData[start+4]&0xff).append(" Add: ").append(fData[start+1]&0xff).append(" Data: ").append(fData[start+2]&0xff);
			
			return;
		}
		case 49: {
			// The signed byte is used as the index into sceneList, so only stored values 0 to 127
			// give a non-negative index.
			sb.append(sceneList[fData[start+2]]);
			return;
		}
		case 50: {
			boolean isDown = Raw.getBit(fData[start+1], 0);
			if (isDown) {
				sb.append("Fade Down");
			} else {
				sb.append("Fade Up");
			}
			return;
		}
		case 51: {
			// If bit 7 of the second action byte is set, the first toggleBetween entry is shown;
			// otherwise the third action byte, read unsigned, is the index.
			boolean b = Raw.getBit(fData[start+1], 7);
			if (b) {
				sb.append("Toggle: ").append(toggleBetween[0]);
				return;
			} else {
				sb.append("Toggle: ").append(toggleBetween[fData[start+2]&0xff]);
				return;
			}
		}
		case 52: {
			sb.append(LevelString.byteAsString(fData[start+2]));
			return;
		}
		case 53: {
			sb.append("Read Channel");
			return;
		}
		default: {
			// Unrecognised IDs print signed, so 0xC8 shows as -56.
			sb.append("Action ID: "); sb.append(fData[start]);
			return;
		}
	}
	}

}
