/*
 * Turns actions into display text: label lists for macro, scene and toggle pickers, a decoder that
 * reads a payload's command byte and the bytes after it, and a room/channel label builder with
 * optional HTML colouring. getFriendlyString joins these: it writes the room/channel label, then
 * lets the private RAction overload describe PIR and RGB actions and falls back to the byte
 * decoder for every other action. All user-facing words come from one resource bundle loaded when
 * the class initialises, and the methods only append to or return text, keeping no state of their
 * own.
 */
package com.dradelio.raapi;

import com.dradelio.action.RAction;
import com.dradelio.action.RActionPirStatus;
import com.dradelio.action.RActionScene;
import com.dradelio.action.RActionSetRgb;
import com.dradelio.raapi.structures.ActionStructure;
import com.dradelio.util.KelvinMirek;
import com.dradelio.util.Raw;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Make nice strings to explain what an action byte does.
 */
public class CanFriendlyNamer {
	private static final Logger LOG = LoggerFactory.getLogger(CanFriendlyNamer.class);

	/**
	 * Loaded once for the default locale; a missing key makes getString throw
	 * MissingResourceException, which only the byte decoder catches.
	 */
	private static final ResourceBundle BUNDLE =ResourceBundle.getBundle("com/dradelio/raapi/Bundle");

	/**
	 * Define a list of names of the macros
	 */
	public static List<String> macroValues() {
		List<String> macros = new ArrayList<String>();
		// Index 0 holds MACRO 1, so list index plus one is the macro number shown.
		for (int i = 1; i <= 32; i++) {
			macros.add(MessageFormat.format(BUNDLE.getString("MACRO {0}"), i ));
		}
		return macros;
	}

	/**
	 * For the room return a list of scene names. List index =
	 * action command value.
	 * 
	 * @param currentRoom might be null
	 */
	public static List<String> sceneValues(Room currentRoom) {
		List<String> scenes = new ArrayList<String>();
		for (int i = 0; i <= 16; i++) {
			// Index 0 is always OFF; indexes 1..16 use the room's scene title when it has one and
			// the generic SCENE label otherwise, so the list has 17 entries.
			if (i == 0) {
				scenes.add(BUNDLE.getString("OFF"));
			} else {
				// Find the scene
				Scene s = null;
				if (currentRoom != null) {
					s = currentRoom.getSceneByID(i);
				}

				// Add the title
				if (s == null) {
					scenes.add(MessageFormat.format(BUNDLE.getString("SCENE {0}"), i));
				} else {
					scenes.add(s.getTitle());
				}
			}
		}
		return scenes;
	}

	public static List<String> toggleValues(Room currentRoom) {
		List<String> values = new ArrayList<String>();
		values.addAll(sceneValues(currentRoom));
		// LEVEL goes after the 17 scene entries, at index 17.
		values.add(BUNDLE.getString("LEVEL"));
		return values;
	}

	public static String actionPayloadToString(byte[] byteData, Room relatedRoom) {

		int count = byteData.length;
		// Arrays under four bytes are refused because the overload below adds 3 to the start,
		// putting the command byte at index 3.
		if (count < 4) {
			return "ERROR: Data Length";
		}

		StringBuilder sb = new StringBuilder();
		actionPayloadToString(sb, byteData, 0,relatedRoom);
		return sb.toString();
	}

	public static void actionPayloadToString(StringBuilder sb,byte[] byteData, int start,Room relatedRoom) {
		// State true means a TOGGLE description ends with its On/Off or Up/Down word.
		actionPayloadToString(sb,byteData,start,true,relatedRoom);
	}

	/**  
	 * Return a nice string for the format of an action wherever it came from.
	 * <UL>
	 * <LI>MQTT
	 * <LI>RAKOM Network
	 * <LI>Macro
	 * <LI>DIA
	 * </UL>
	 *
	 * @param sb	buffer to append to
	 * @param byteData encoded data (any length)
	 * @param start	offset index; the command byte is 3 bytes after it
	 * @param state TRUE=ON FALSE=OFF (only used for toggle)
	 */
	public static void actionPayloadToString(StringBuilder sb,
			byte[] byteData, int start, boolean state, Room relatedRoom) {
		// Skips three leading bytes so start points at the command byte; with start 0 the command
		// is byteData[3].
		actionPayloadToStringNoOffset(sb, byteData, start+3,state, relatedRoom);
	}

	public static void actionPayloadToStringNoOffset(StringBuilder sb,
			byte[] byteData, int start, boolean state, Room relatedRoom) {
		// Grab data that's in every action.
		int command;
		int nsscene; // Next Scene value.
		if (byteData.length > start) {
			command = byteData[start] & 0xFF;
		} else {
			// -1 matches no case and lands in the default branch, which prints it as 255 after
			// masking.
			command = -1;
		}
		// Reads past the array end in any case below throw inside this try and become a
		// parser-error note instead of reaching the caller.
		try {
		// Use -1 for value if there isn't one.
		if (byteData.length > start+2) {
			nsscene = byteData[start+2] & 0xFF;
		} else {
			nsscene = -1;
		}
		switch (command) {
		case CAN.OFF:
			sb.append(BUNDLE.getString("OFF"));
			break;
		case CAN.FADEUP:
		case CAN.FADEDOWN:
			sb.append(BUNDLE.getString("LEGACY FADE"));
			break;
		case CAN.SC1:
		case CAN.SC2:
		case CAN.SC3:
		case CAN.SC4:
			// SC1..SC4 map to scenes 1..4
			nsscene = (command & 0xFF) - 2;
			//$FALL-THROUGH$
		case CAN.SCENE:
			// nsscene is 0 here for a SCENE whose scene byte is 0; a payload too short to hold
			// that byte leaves it at -1, which is looked up and labelled like any other number.
			if (command == 0 || nsscene == 0) {
				// Either SCENE OFF or ALL OFF
				sb.append(BUNDLE.getString("OFF"));
			} else {
				if (command == 0) {
					// Must be all off
					nsscene = 0;
				}
				// Find the scene
				Scene s = null;
				if (relatedRoom != null) {
					s = relatedRoom.getSceneByID(nsscene);
				}
				// Add the title
				if (s == null) {
					sb.append(MessageFormat.format(BUNDLE.getString("SCENE {0}"), nsscene));
				} else {
					sb.append(s.getTitle());
				}
			}
			break;
		case CAN.IDENT:
			sb.append(BUNDLE.getString("IDENT"));
			break;
		case CAN.STORE:
			sb.append(BUNDLE.getString("STORE"));
			break;
		case CAN.STOP:
			sb.append(BUNDLE.getString("STOP"));
			break;
		case CAN.MAPCONTROL:
			// Map Control
			sb.append(BUNDLE.getString("MAP CONTROL"));
			// These reads have no length check; a shorter payload throws and is handled by the
			// catch below.
			int flagsmc = byteData[start+1] & 0xFF;
			int d2mc = byteData[start+2] & 0xFF;
			int d3mc = byteData[start+3] & 0xFF;
			// The top flag bit shows Map All and ignores bit 0; otherwise bit 0 picks ENABLE or
			// DISABLE. The two numbers print one-based, so bytes 0 and 4 show as 1->5.
			if (flagsmc >> 7 == 1) {
				sb.append(" ");
				sb.append("Map All");
				sb.append(" ");
			} else {
				if ((flagsmc & 1) == 1) {
					sb.append(" ");
					sb.append(BUNDLE.getString("ENABLE"));
					sb.append(" ");
				} else {
					sb.append(" ");
					sb.append(BUNDLE.getString("DISABLE"));
					sb.append(" ");
				}
			}
			sb.append(d2mc + 1).append("->").append(d3mc + 1);
			break;
		case CAN.BEEP:
			sb.append(BUNDLE.getString("BEEP"));
			break;
		case CAN.MACROCONTROL:
			// Macro Control
			sb.append(BUNDLE.getString("MACRO CONTROL"));
			// Bit 0 of the first byte picks ENABLE or DISABLE, then two ranges follow, each byte
			// shown plus one, the second after the STEP label.
			if ((byteData[start+1] & 1) == 1) {
				sb.append(" ");
				sb.append(BUNDLE.getString("ENABLE"));
				sb.append(" ");
			} else {
				sb.append(" ");
				sb.append(BUNDLE.getString("DISABLE"));
				sb.append(" ");
			}
			sb.append((byteData[start+2] & 0xFF) + 1);
			sb.append("->");
			sb.append((byteData[start+3] & 0xFF) + 1);
			sb.append(BUNDLE.getString(" STEP: "));
			sb.append((byteData[start+4] & 0xFF) + 1);
			sb.append("->");
			sb.append((byteData[start+5] & 0xFF)+ 1);
			break;
		case CAN.CUSTOM232:
			sb.append(BUNDLE.getString("CUSTOM STRING: "));
			sb.append((byteData[start+2] & 0xFF) + 1);
			break;
		case CAN.EVENT:
			// Event Control
			sb.append(BUNDLE.getString("EVENT CONTROL"));
			int flagsec = byteData[start+1] & 0xFF;
			int d2ec = byteData[start+2] & 0xFF;
			int d3ec = byteData[start+3] & 0xFF;
			if ((flagsec & 1) == 1) {
				sb.append(" ");
				sb.append(BUNDLE.getString("ENABLE"));
				sb.append(" ");
			} else {
				sb.append(" ");
				sb.append(BUNDLE.getString("DISABLE"));
				sb.append(" ");
			}
			sb.append(d2ec + 1).append("->").append(d3ec + 1);
			break;
		case CAN.HOLIDAY:
			// HOLIDAY
			sb.append(BUNDLE.getString("HOLIDAY"));
			sb.append(" ");
			// Masking with 3 keeps the index in 0..3 whatever the byte holds.
			sb.append(ActionStructure.holidayActions[(byteData[start+1] & 3)]);
			break;
		case CAN.MACRO:
			// MACRO
			sb.append(ActionStructure.macroIDs[byteData[start+2]]);
			sb.append(": ");
			sb.append(ActionStructure.macroActions[byteData[start+1]]);
			if (byteData[start+3]!=0){
				// If this is 0 then it should run all steps.
				sb.append(BUNDLE.getString(" STEP "));
				sb.append(byteData[start+3]+1);
			}
			break;
		case CAN.FADE:
			// FADE UP/DOWN
			if (Raw.getBit((byteData[start+1]), 0)) {
				sb.append(BUNDLE.getString("FADE DOWN"));
			} else {
				sb.append(BUNDLE.getString("FADE UP"));
			}
			break;
		case CAN.TOGGLE:
			// TOGGLE
			boolean level = Raw.getBit(byteData[start+1], 7);
			boolean fade = Raw.getBit(byteData[start+1], 6);
			sb.append(BUNDLE.getString("TOGGLE"));
			sb.append(": ");
			if (level) {
				sb.append(LevelString.byteAsString(byteData[start+2]));
			}
			if (fade) {
				sb.append(BUNDLE.getString("FADES"));
			}
			if (!level && !fade) {
				sb.append(ActionStructure.toggleBetween[byteData[start+2]&0xFF]);
			}
			// Bit 0 of the fourth byte selects the suffix, shown only when state is true: On/Off
			// without fade, Down/Up with fade, where a set bit gives On or Down.
			boolean onState = (byteData[start+3] & 1) == 1;
			if (state){
				if (!fade) {
					if (onState) {
						sb.append(" On");
					} else {
						sb.append(" Off");
					}
				} else {
					if (onState) {
						sb.append(" Down");
					} else {
						sb.append(" Up");
					}
				}
			}
			break;
		case CAN.LEVELRATE:
			// RATE LEVEL
			sb.append(LevelString.byteAsString(byteData[start+2]));
			break;
		case CAN.READCHANNEL:
			// Read Channel
			sb.append(BUNDLE.getString("READ CHANNEL"));
			break;
		case CAN.SET_COLOURTEMP:
			// SET_COLOURTEMP
			int mirekValue=Raw.getIntStartingAt(byteData,start+2, 0, 16);
			int kelvin=KelvinMirek.mirekToKelvin(mirekValue);
			sb.append(MessageFormat.format(BUNDLE.getString("TUNEABLE_WHITE {0}"),kelvin));
			break;
		case CAN.SET_RGB:
			// SET_RGB
			String rgbText="";
			// This path has no colour values and formats the label with empty text; RActionSetRgb
			// objects are described by the private overload with their red, green and blue.
			sb.append(MessageFormat.format(BUNDLE.getString("SET_RGB"),rgbText));
			break;
		case CAN.AUDIO_COMMAND:
			// Audio Control
			sb.append(BUNDLE.getString("AUDIO"));
			sb.append(": ");
			// The audio command is the sixth byte after the command code, and bit 1 of the first
			// byte after it marks a system line.
			int cmd=byteData[start+6]& 0xFF;
			boolean hasring=Raw.getBit(byteData, start+1, 0);
			boolean systemline=Raw.getBit(byteData, start+1, 1);
			
			
			// Command 0 uses the first two audioActions entries, chosen by whether the byte after
			// it is 1, and leaves the switch at once.
			if (cmd==0) {
				if (byteData[start+7] == 1) {
					sb.append(ActionStructure.audioActions[0]);
				} else {
					sb.append(ActionStructure.audioActions[1]);
				}
				break;
			}

			boolean systemCommand=false;
			// On a system line, commands 0x11, 0x12 and 0x13 get fixed labels; every other command
			// indexes audioActions one higher than its value, e.g. 5 reads entry 6, leaving
			// entries 0 and 1 for command 0.
			if (systemline) {
				if (0x11==cmd) {
					// Source
					if (systemline) {
						systemCommand=true;
						sb.append(BUNDLE.getString("SOURCE"));
					}
				} else if (0x12==cmd) {
					// Favourite
					if (systemline) {
						systemCommand=true;
						sb.append(BUNDLE.getString("FAVOURITE"));
					}
				} else if (0x13==cmd) {
					if (systemline) {
						systemCommand=true;
						int data=byteData[start+7]&0xFF;
						sb.append(BUNDLE.getString("S7 TRANSPORT"));
					}
				}
			}
			if (!systemCommand) {
				sb.append(ActionStructure.audioActions[(byteData[start+6] & 0xFF) + 1]);
			}
			break;
		case CAN.MTR_COMMAND:
			sb.append(BUNDLE.getString("MOTOR COMMAND"));
			break;
		case CAN.MTR_SPEED:
			sb.append(BUNDLE.getString("MOTOR SPEED"));
			break;
		case CAN.MTR_LOUVRE:
			sb.append(BUNDLE.getString("MOTOR LOUVRE"));
			break;
		case CAN.PIR_STATUS:
			sb.append(BUNDLE.getString("PIR_STATUS"));
			break;
		case CAN.RESET:
			sb.append(BUNDLE.getString("RESET"));
			break;
		case CAN.SETHOUSE:
			sb.append(BUNDLE.getString("SET HOUSE ID"));
			break;
		case CAN.RAKLINKRAW:
			sb.append(BUNDLE.getString("RAKLINK RAW"));
			break;
		case CAN.FIRMWAREUP:
			sb.append(BUNDLE.getString("FIRMWARE UPGRADE"));
			break;
		case CAN.REPLYDATA:
			sb.append(BUNDLE.getString("REPLY DATA"));
			sb.append(" ");
			// The numbers passed are the count of bytes after the command, length-start-1, and the
			// index just past it, so a 6-byte array with start 0 shows bytes 1..5.
			sb.append(Raw.ByteArrayTohexString(byteData, byteData.length-start-1, start+1));
			break;
		case CAN.NOP:
			sb.append(BUNDLE.getString("NO ACTION"));
			break;
		default:
			sb.append(BUNDLE.getString("ACTION ID"));
			sb.append(": ");
			sb.append(command & 0xFF);
			break;

		}
		}catch (Throwable e){
			LOG.error("CanFriendlyNamer Error",e);
			sb.append("Cmd ").append(command).append(" (Feedback parser error)");
		}

	}

	/**
	 * Returns true when it has written the whole description from the action object's fields;
	 * false tells the caller to decode the raw payload instead.
	 */
	private static boolean actionPayloadToString(StringBuilder sb, RAction action) {

		if (action instanceof RActionPirStatus) {
			RActionPirStatus pirAction = (RActionPirStatus) action;
			sb.append(BUNDLE.getString("PIR_STATUS"));
			// The ID shown is the device address built from the action's room and channel.
			long pirId = RakomDeviceAddress.toAddress(action.getActRoom(), action.getActChannel());
			sb.append(" ID: ");
			sb.append(pirId);
			if (pirAction.getType() != null) {
				sb.append(" - ");
				sb.append(pirAction.getType().toLocalizedString());
			} else {
				sb.append(" - Unknown");
			}
			// Lux readings go to the log only and are not part of the returned text.
			LOG.info("PIR {} Lux: {} Lux8Max: {}", pirId, pirAction.getLux8(), pirAction.getLux8Max());
			return true;
		}
		if (action instanceof RActionSetRgb) {
			RActionSetRgb rgbAction = (RActionSetRgb) action;
			final String rgbText = String.format("(%d,%d,%d)", rgbAction.getRed(), rgbAction.getGreen(),
					rgbAction.getBlue());
			sb.append(MessageFormat.format(BUNDLE.getString("SET_RGB"), rgbText));
			return true;
		}
		return false;
	}

	/**
	 * For the RAKOM Address get a friendly string. Something like: [RM:Master
	 * Bedroom] [CH:Bedside Lamps]
	 * <p>
	 * Handling of *1023 and LastUsed channel is configurable.
	 * 
	 * @param sb
	 *            where the string is added to
	 * @param room
	 * @param channel
	 * @param currentRoomOptional
	 *            (can be null if room name is not wanted)
	 * @param bridgeMap
	 *            the address is a bridge map rather than RAKOM
	 *            room/channel<br/>
	 *            If the address is bridge map then room 1023 is shown as
	 *            NO ROOM and channel 255 is shown by number rather than
	 *            LAST USED
	 * @param room1023MeansBroadcast
	 *            treat 1023/255 as BROADCAST instead of LOCAL
	 * @param html
	 *            do full html colouring in the string
	 */
	public static void getFriendlyRoomChannel(StringBuilder sb, Integer room, Integer channel, Room currentRoomOptional,
			boolean bridgeMap, boolean room1023MeansBroadcast, boolean html) {
		boolean forceHideChannel = false;
		// Names longer than the limit keep limit-2 characters plus '... ': a 40-character room
		// name in plain text shows 28 characters; HTML mode cuts at 13.
		int maxLength = html ? 15 : 30;
		// room is unboxed here and in the switch below, so a null room throws
		// NullPointerException.
		if (bridgeMap && room == 1023) {
			if (html) {
				sb.append("<font color=\"#f44242\">NO ROOM</font>");
			} else {
				sb.append("NO ROOM");
			}

			forceHideChannel = true;
		} else {

			if (html) {
				sb.append("<font color=\"#274271\">[");
			} else {
				sb.append("[");
			}
			switch (room) {
			case RActionScene.ROOM_NUMBER_SPECIAL_HUB:
				sb.append("HUB");
				forceHideChannel = true;
				break;
			case RActionScene.ROOM_NUMBER_SPECIAL_LOCAL:
				// Only channel 255 with the broadcast flag reads BROADCAST and hides the channel;
				// any other channel in the local room shows LOCAL and its channel part is still
				// added.
				if (channel == 255 && room1023MeansBroadcast) {
					sb.append(BUNDLE.getString("BROADCAST"));
					forceHideChannel = true;
				} else {
					sb.append(BUNDLE.getString("LOCAL"));
				}
				break;
			case RActionScene.ROOM_NUMBER_SPECIAL_PREVIOUS_ROOM:
				sb.append(BUNDLE.getString("PREVIOUS"));
				break;
			case RActionScene.ROOM_NUMBER_SPECIAL_TESTING:
				sb.append("TESTING");
				break;
			case RActionScene.ROOM_NUMBER_SPECIAL_BOOTLOADER:
				// bootloader block
				sb.append("BOOTLOADER");
				break;
			case 0:
				sb.append(BUNDLE.getString("HOUSE MASTER"));
				break;
			default:
				sb.append(BUNDLE.getString("RM:")).append(room);
				// Show the room name if we have it
				if (currentRoomOptional != null) {
					String roomName = currentRoomOptional.getTitle();
					if (roomName != null) {
						sb.append(" ");
						if (roomName.length() > maxLength) {
							sb.append(roomName, 0, maxLength - 2);
							sb.append("... ");
						} else {
							sb.append(roomName);
						}
					}
				}
				break;
			}
			if (html) {
				sb.append("]</font>");
			} else {
				sb.append("]");
			}
		}
		// The channel part is left out for channel 0 and whenever a branch above set
		// forceHideChannel: NO ROOM, HUB and BROADCAST.
		if (!forceHideChannel && channel != 0) {
			if (html) {
				sb.append("<font color=\"#A17037\">[");
			} else {
				sb.append("[");
			}
			// 255 reads LAST USED only for RAKOM addresses; in a bridge map it is shown as CH:255.
			if (!bridgeMap && channel == 255) {
				sb.append(BUNDLE.getString("LAST USED"));
			} else {
				sb.append(BUNDLE.getString("CH:")).append(channel);
			}
			Channel foundChannel = null;
			if (currentRoomOptional != null) {
				// The title comes from the optional room, so without one only the number is
				// printed.
				foundChannel = currentRoomOptional.getChannelByID(channel);
			}
			if (foundChannel != null && foundChannel.getTitle() != null) {
				String channelName = foundChannel.getTitle();
				if (channelName != null) {
					sb.append(" ");
					if (channelName.length() > maxLength) {
						sb.append(channelName, 0, maxLength - 2);
						sb.append("... ");
					} else {
						sb.append(channelName);
					}
				}
			}
			if (html) {
				sb.append("]</font>");
			} else {
				sb.append("]");
			}
		}
	}

	/**
	 * Return something like
	 * {@code [RM:Downstairs] [CH:Master Lights] On}
	 *
	 */
	public static String getFriendlyString(RAction action, List<Room> relatedRooms) {
		StringBuilder sb = new StringBuilder();
		getFriendlyString(action, relatedRooms, sb);
		return sb.toString();
	}

	public static void getFriendlyString(RAction action, List<Room> relatedRooms, StringBuilder sb) {
		// Bootloader-room actions get a fixed text with no address or payload.
		if (action.getActRoom() == RActionScene.ROOM_NUMBER_SPECIAL_BOOTLOADER) {
			sb.append("Firmware upgrade");
			return;
		}
		Room relatedRoom = null;
		if (relatedRooms != null) {
			if (!relatedRooms.isEmpty()) {
				// Only the first room is used, for the room title and for the scene and channel
				// names.
				relatedRoom = relatedRooms.get(0);
			}
		}
		CanFriendlyNamer.getFriendlyRoomChannel(sb, action.getActRoom(), action.getActChannel(), relatedRoom, false, true,
				false);
		sb.append(' ');

		boolean handled = CanFriendlyNamer.actionPayloadToString(sb, action);
		if (!handled) {
			// Start 0 with the no-offset decoder means the payload's first byte is the command,
			// unlike the array overloads that skip three bytes.
			CanFriendlyNamer.actionPayloadToStringNoOffset(sb, action.getPayload(), 0, true, relatedRoom);
		}
	}

	/**
	 * Append the RAKOM device address of the action.
	 */
	private static void getFriendlyDeviceAddress(StringBuilder sb, RAction action) {
		// The address is built from room and channel the same way as the PIR ID.
		long toAddress = RakomDeviceAddress.toAddress(action.getActRoom(), action.getActChannel());
		sb.append("[Addr: ");
		sb.append(toAddress);
		sb.append("]");
	}
}
