/*
 * Holds the numeric codes of the RAKOM wired network commands, maps raw device type and subtype
 * numbers to CanType entries, and builds small command payloads for a given room and channel. The
 * type lookups scan CanType.values() in declaration order and return the first match, or null when
 * none fits. Each send helper fills a fresh byte array whose first byte is one of the command
 * codes below, passes it to ControlDeviceWired.sendMessage and returns that call's boolean,
 * letting IOException reach the caller.
 */
package com.dradelio.raapi;

import com.dradelio.action.RActionWhoAmI;

import java.io.IOException;

/** Definitions for Commands <BR>
 * Sending values out to the network, <BR>
 * Reverse look-up and names for CAN command data */
public class CAN {

	// RAKOM network command codes
	public final static int OFF = 0;
	public final static int FADEUP = 1;
	public final static int FADEDOWN = 2;
	public final static int SC1 = 3;
	public final static int SC2 = 4;
	public final static int SC3 = 5;
	public final static int SC4 = 6;
	public final static int PROGMODE = 7;
	public final static int IDENT = 8;
	public final static int SUBCMD = 9;
	public final static int LOWBAT = 10;
	public final static int WRITEE2P = 11;
	public final static int LEVEL = 12;
	public final static int STORE = 13;
	/**
	 * Shares the value 3 with SC1, so the two names cannot both appear as case labels in one
	 * switch over command codes.
	 */
	public final static int STORE_IDENT = 3;
	public final static int EXIT = 14;
	public final static int STOP = 15;
	public final static int WPSETUP = 32;
	public final static int SETID = 33;
	public final static int INTEEPWR = 34;
	public final static int EXTEEPWR = 35;
	public final static int READREQ = 36;
	public final static int POLLSETUP = 37;
	public final static int CHANNELDATA = 38;
	public final static int BOOTOLADER = 39;
	public final static int MAPCONTROL = 42;
	public final static int BEEP = 43;
	public final static int MACROCONTROL = 44;
	public final static int CUSTOM232 = 45;
	public final static int EVENT = 46;
	public final static int HOLIDAY = 47;
	public final static int MACRO = 48;
	public final static int SCENE = 49;
	public final static int FADE = 50;
	public final static int TOGGLE = 51;
	public final static int LEVELRATE = 52;
	public final static int READCHANNEL = 53;
	public final static int CYCLE = 54;
	public final static int SET_CHANNELS = 55;
	public final static int INST_LEVEL = 56;
	public final static int MKPROFILE = 57;
	public final static int SET_COLOURTEMP = 58;
	public final static int SET_RGB = 59;
	public final static int DALI_TYPE8 = 60;
	public final static int SONOS = 64;
	public final static int AUDIO_COMMAND = 0x40;
	public final static int MTR_COMMAND = 80;
	public final static int MTR_SPEED = 81;
	public final static int MTR_LOUVRE = 82;
	public final static int AOK = 95;
	public final static int DALI = 0x60;
	public final static int PIR_STATUS = 0x70;
	/**
	 * Codes from here up are above 127, so cast to byte they turn negative; readers mask with 0xFF
	 * to get them back, e.g. (byte) 0xFE & 0xFF gives 254.
	 */
	public final static int DIA = 0xEE;
	public final static int SET_VERT_CHANNEL = 0xEF;
	public final static int RAW_RACOM = 0xF0;
	public final static int WRITENFC = 0xF1;
	public final static int CAN_WRITE_DISPLAY = 0xF2;
	public final static int IDENT_VERSION = 0xF3;
	public final static int RESET = 0xF4;
	public final static int SETHOUSE = 0xF5;
	public final static int RAKLINKRAW = 0xF6;
	public final static int DISCOVER = 0xF7;
	public final static int WHOAMI = 0xF8;
	public final static int FIRMWAREUP = 0xF9;
	public final static int REPLYDATA = 0xFA;
	public final static int AYT = 0xFB;
	public final static int SHOW_UNCONFIG = 0xFC;
	public final static int AK = 0xFD;
	public final static int NAK = 0xFE;
	public final static int NOP = 0xFF;
	
	/**
	 * Get the CAN type for this device
	 */
	public static CanType getType(Device d) {
		// A DeviceVersionType reports its CanType directly; any other device is asked, for each
		// CanType's name in turn, whether it is of that type.
		if (d instanceof DeviceVersionType) {
			return ((DeviceVersionType)d).getCanType();
		}
		for(CanType type:CanType.values()) {
			if (d.isType(type.name())) {
				return type;
			}
		}
		return null;
	}


	/**
	 * Get the title for the type
	 */
	@Deprecated
	public static String translateTypeString(byte deviceType, byte deviceSubType) {
		// Masking turns signed bytes into 0..255, so a byte of -1 is looked up as type 255 rather
		// than -1.
		return translateTypeString(deviceType&0xFF, deviceSubType&0xFF);
	}

	/**
	 * Get the title for the type
	 */
	@Deprecated
	public static String translateTypeString(int deviceType, int deviceSubType) {
		final CanType translateType = translateType(deviceType, deviceSubType);
		if (translateType == null) {
			return null;
		}
		return translateType.toString();
	}

	/**
	 * Convert the raw CAN device and sub type into a nicer pretty format
	 */
	static CanType translateType(byte deviceType, byte deviceSubType) {
		return translateType(deviceType&0xFF, deviceSubType&0xFF);
	}

	/**
	 * Convert the raw CAN device and sub type into a nicer pretty format.
	 */
	public static CanType translateType(int deviceType, int deviceSubType) {
		for(CanType ct: CanType.values()) {
			// An entry with no subtype matches every subtype of its type, so the first entry in
			// declaration order wins: a subtype-less entry for type 5 placed before an exact entry
			// for type 5, subtype 2 would also take that pair.
			if ((ct.getSubType() == null || deviceSubType == ct.getSubType()) && ct.getType() == deviceType) {
				return ct;
			}
		}
		return null;
	}



	/**
	 * Ask whether the device is alive and well on the CAN network.
	 *
	 * @throws IOException 
	 */
	public static boolean areYouThere(ControlDeviceWired cd,RActionWhoAmI cp) throws IOException {
		return areYouThere(cd, cp.getOutputRoom(), cp.getOutputChannel());
	}

	public static boolean areYouThere(ControlDeviceWired cd,int room, int channel)
			throws IOException {
		// A one-byte payload holding only the AYT code.
		byte[] canSendBuffer = new byte[1];
		canSendBuffer[0] = (byte) CAN.AYT;
		return cd.sendMessage(room, channel,canSendBuffer);
	}

	public static boolean setupDevice(ControlDeviceWired cd,int channel, int room, int uniqueId)
			throws IOException {
		// 33
		byte[] canSendBuffer = new byte[6];
		byte checksum = 0;
		canSendBuffer[0] = (byte) CAN.SETID;
		canSendBuffer[1] = (byte) (channel & 0xff);
		canSendBuffer[2] = (byte) (room & 0xff);
		// Byte 3 packs the low six bits of uniqueId into its upper six bits and room/256 into the
		// low two, while byte 4 holds uniqueId/64. Example: channel 5, room 300, uniqueId 70 gives
		// bytes 44, 25, 1 at indexes 2..4.
		canSendBuffer[3] = (byte) (((uniqueId & 0x3f) * 4) + (room / 256));
		canSendBuffer[4] = (byte) ((uniqueId) / 64);
		// Index 5 is still 0 when summed, so the checksum covers bytes 2..4; storing its negation
		// makes bytes 2..5 add up to 0 modulo 256, e.g. 44+25+1=70 and 256-70=186.
		for (int i = 2; i <= 5; i++)
			checksum += canSendBuffer[i];
		canSendBuffer[5] = (byte) (0 - checksum);
		return cd.sendMessage(room, channel,canSendBuffer);
	}

	public static boolean resetDevice(ControlDeviceWired cd,Device d) throws IOException {
		// f4, 00, aa, 55
		if (d.getRoom() == null) {
			return false;
		}
		byte[] canSendBuffer = new byte[4];
		canSendBuffer[0] = (byte) CAN.RESET;
		canSendBuffer[1] = (byte) 0x00;
		canSendBuffer[2] = (byte) 0xaa;
		canSendBuffer[3] = (byte) 0x55;
		return cd.sendMessage(d.getRoom(), d.getChannel(), canSendBuffer);
	}

}
