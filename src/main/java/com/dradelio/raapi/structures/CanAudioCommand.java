/*
 * Contract for an audio command: its code, display text and optional data value.
 */
package com.dradelio.raapi.structures;

public interface CanAudioCommand {

    public int getCmd();

    public String getDescription();
    
    public Integer getData();


}
