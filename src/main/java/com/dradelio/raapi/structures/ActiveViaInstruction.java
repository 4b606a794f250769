/*
 * Contract for objects that expose an active flag that can be read and set.
 */
package com.dradelio.raapi.structures;

public interface ActiveViaInstruction {

    public void setActive(boolean active);

    public boolean isActive();
}
