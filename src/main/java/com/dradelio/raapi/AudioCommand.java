/*
 * Enumerates audio playback commands, each carrying a readable description, with a lookup by
 * constant name that returns null when nothing matches.
 */
package com.dradelio.raapi;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement public enum AudioCommand{
	SET_MUTE("Mute On"), CLEAR_MUTE("Mute Off"), TOGGLE_MUTE("Mute Toggle"), PAUSE("Pause"), PLAY("Play"), PREV("Previous Track"), NEXT("Next Track"), 
	VOLUME_SET("Set Volume"), VOLUME_UP("Volume Step Up"), VOLUME_DOWN("Volume Step Down"),
	TOGGLE_PLAY("Play/Pause"), SEEK("Position Set"),
	NORMAL("Disable Shuffle/Reapeat"), REPEAT_TOGGLE("Repeat Toggle"), REPEAT_ON("Repeat On"), REPEAT_OFF("Repeat Off"), REPEAT_SHUFFLE("Repeat Shuffle"), 
	SHUFFLE_TOGGLE("Shuffle Toggle"), SHUFFLE_ON("Shuffle On"), SHUFFLE_OFF("Shuffle Off"),
	STANDBY("Standby"), 
	PLAY_SOURCE("Set Source"), PLAY_FAVORITE("Play Favourite"), FAVORITE_NEXT("Next Favourite"), FAVORITE_PREVIOUS("Previous Favourite"),
	TRANSPORT("S7 Transport");
	private final String description;
	
	/**
	 * Compares name() exactly and case-sensitively against each constant, so "PLAY" gives PLAY but
	 * "play" gives null; an unknown or null name returns null instead of the exception valueOf
	 * throws.
	 */
	static public AudioCommand getByName(String name){
		for(AudioCommand co : AudioCommand.values()){
			if(co.name().equals(name))
				return co;
		}
		return null;
	}
	
	AudioCommand(String description){
		this.description = description;
	}

	public String getDescription() {
		return description;
	}
	
	
}
