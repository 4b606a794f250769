/*
 * Converts an audio-system command to and from an eight-byte CAN payload. pullPayloadCan encodes
 * the system as bit flags in byte 1, an IPv4 host in bytes 2-5, a command code in byte 6 and its
 * data in byte 7, and putPayloadCan decodes that same layout back into the four string fields.
 * Commands are named by AudioCommand constants and most codes come from their enum ordinal, so the
 * order of the AudioCommand constants is part of the format.
 */
package com.dradelio.action;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.dradelio.raapi.AudioCommand;
import com.dradelio.util.Raw;

import java.net.Inet4Address;
import java.net.UnknownHostException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RActionAudio extends RActionCan implements RActionProcessedOnHub {

    private static final Logger LOG = LoggerFactory.getLogger(RActionAudio.class);

    @JsonProperty("audioSystem")
    private String audioSystem;

    @JsonProperty("hostAddress")
    private String hostAddress;

    @JsonProperty("audioCommand")
    private String audioCommand;

    @JsonProperty("audioData")
    private String audioData;

    @Override
    public int getCommand() {
        return 0x40;
    }

    @Override
    public int getByteCount() {
        return 8;
    }

     @Override
    protected byte[] pullPayloadCan(byte[] data) {
        // Bit 0 marks Linn and bit 1 Systemline; any other system sets neither bit, which
        // putPayloadCan reads back as "sonos".
        Raw.setBit(data, 1, 0, "linn".equals(audioSystem));
        Raw.setBit(data, 1, 1, "systemline".equals(audioSystem));

        try {
            // Only IPv4 addresses are supported here.
            Inet4Address address = (Inet4Address) Inet4Address.getByName(hostAddress);
            byte[] addressData = address.getAddress();
            data[2] = addressData[0];
            data[3] = addressData[1];
            data[4] = addressData[2];
            data[5] = addressData[3];
        } catch (UnknownHostException ex) {
            LOG.error("Bad host", ex);
        }

        // When no AudioCommand matches the name, byte 6 is not set here.
        AudioCommand byName = AudioCommand.getByName(audioCommand);
        if (byName != null) {
            data[6] = (byte) (byName.ordinal() & 0xFF);
            // Both mute commands use code 0 and differ only in byte 7; the Systemline commands use
            // the fixed codes 0x11-0x13.
            switch (byName) {
                case SET_MUTE:
                    data[6] = 0;
                    data[7] = 1;
                    break;
                case CLEAR_MUTE:
                    data[6] = 0;
                    data[7] = 0;
                    break;
                case PLAY_SOURCE:
                    data[6] = 0x11;
                    break;
                case PLAY_FAVORITE:
                    data[6] = 0x12;
                    break;
                case TRANSPORT:
                    data[6] = 0x13;
                    break;
                default:
                    //Assuming data order starts with SET_VOLUME
                    data[6] = (byte) (byName.ordinal() - 1 & 0xFF);
                    break;
            }
        }

        // This MAY be a write to one of the sources
        if (audioData != null) {
            // Runs after the mute handling, so a non-null audioData replaces the mute flag in byte
            // 7; it must be a decimal integer, and only its low byte is sent, e.g. "300" becomes
            // 44.
            data[7] = (byte) (Integer.valueOf(audioData) & 0xFF);
        }
        return data;
    }
    @Override
    protected void putPayloadCan(byte[] data) {
        // Byte 1: bit 0 is Linn, bit 1 is Systemline
        // Bytes 2-5: IPv4 address
        // Byte 6: audio command
        // Byte 7: command data

        boolean linn = Raw.getBit(data, 1, 0),
                systemline = Raw.getBit(data, 1, 1);
        // Linn wins when both bits are set.
        if (linn) {
            audioSystem = "linn";
        } else if (systemline) {
            audioSystem = "systemline";
        } else {
            audioSystem = "sonos";
        }

        try {
            Inet4Address address = (Inet4Address) Inet4Address.getByAddress(new byte[]{data[2], data[3], data[4], data[5]});
            hostAddress = address.getHostAddress();
        } catch (UnknownHostException ex) {
            hostAddress = null;
            LOG.error("Bad host adddress", ex);
        }

        int cmd = data[6] & 0xFF;
        AudioCommand command = null;
        // Code 0 is mute: byte 7 equal to 1 sets it, any other value clears it.
        if (cmd == 0) {
            if (data[7] == 1) {
                command = AudioCommand.SET_MUTE;
            } else {
                command = AudioCommand.CLEAR_MUTE;
            }
        } //For Systemline
        else if (systemline && 0x11 == cmd) {
            command = AudioCommand.PLAY_SOURCE;
        } else if (systemline && 0x12 == cmd) {
            command = AudioCommand.PLAY_FAVORITE;
        } else if (systemline && 0x13 == cmd) {
            command = AudioCommand.TRANSPORT;
        } else {
            // 00 is mute, but can also be volume on off
            int commandId = data[6] & 0xFF;
            // Code c selects the constant with ordinal c + 1, e.g. code 3 gives ordinal 4; codes
            // past the end of the enum leave the command null.
            if (commandId > 0 && commandId + 1 < AudioCommand.values().length) {
                //Assuming data order starts with SET_VOLUME
                command = AudioCommand.values()[commandId + 1];
            }
        }
        // audioData is filled from byte 7 afterwards in every case, even for commands that carry
        // no data.
        if (command == null) {
            audioCommand = null;
        } else {
            audioCommand = command.name();
        }

        // This MAY be a write to one of the sources
        audioData = String.valueOf(data[7] & 0xFF);

    }

    public String getAudioSystem() {
        return audioSystem;
    }

    public void setAudioSystem(String audioSystem) {
        this.audioSystem = audioSystem;
    }

    public String getHostAddress() {
        return hostAddress;
    }

    public void setHostAddress(String hostAddress) {
        this.hostAddress = hostAddress;
    }

    public String getAudioCommand() {
        return audioCommand;
    }

    public void setAudioCommand(String audioCommand) {
        this.audioCommand = audioCommand;
    }

    public String getAudioData() {
        return audioData;
    }

    public void setAudioData(String audioData) {
        this.audioData = audioData;
    }

}
