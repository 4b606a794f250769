package com.dradelio.raapi;

/**
 * Wired mode is a Boolean rather than a boolean, so null can mean the mode is not yet known.
 */
public interface DeviceWiredWireless {

  /** Sets whether the module (or controller) is wired or wireless. */
  public void setWiredMode(Boolean wired);

  /** Return null if unknown otherwise whether the module is wired or wireless. */
  public Boolean getWiredMode();

  /** Returns true if module is wired. */
  public boolean isWired();

  /** Returns true if module is wireless. */
  public boolean isWireless();
  
}
