/*
 * Wraps one cycle configuration byte and exposes its bit fields as properties. Bits 0 and 1 hold
 * the enable and run-from-power-up flags, bits 2 to 5 hold a four-bit scene limit, bit 6 holds the
 * master flag and bit 7 holds the fade-down permission. Each setter reads the current value before
 * changing the byte, then passes the old and new values to propertyChangeSupport under one of the
 * PROP_ names.
 */
package com.dradelio.raapi.structures;

import com.dradelio.util.Raw;

@StructureAnnotation(dataLength = 1)
public class CycleMode extends RaStructureImpl
{

  /**
   * These strings are the property names carried by the change notifications; PROP_RUN's string
   * differs from its constant name, so listeners must match on the string value.
   */
  public static final String PROP_ENABLE = "PROP_ENABLE";
  public static final String PROP_RUN = "PROP_RUN_FROM_POWER_UP";
  public static final String PROP_SCENELIMIT = "PROP_SCENELIMIT";
  public static final String PROP_MASTER = "PROP_MASTER";
  public static final String PROP_FADE_DOWN = "PROP_FADE_DOWN";
  public static final String PROP_ALLOWFADEDOWN = "PROP_ALLOWFADEDOWN";

  /**
   * For Serialisation
   */
  private static final long serialVersionUID = 1L;

  public boolean isEnable()
  {
    return Raw.getBit(fData[0], 0);
  }

  public void setEnable(boolean enable)
  {
    boolean oldEnable = isEnable();
    fData[0] = Raw.setBit(fData[0], 0, enable);
    propertyChangeSupport.firePropertyChange(PROP_ENABLE, oldEnable, enable);
  }

  public boolean isRunFromPowerUp()
  {
    return Raw.getBit(fData[0], 1);
  }

  public void setRunFromPowerUp(boolean run)
  {
    boolean oldRun = isRunFromPowerUp();
    fData[0] = Raw.setBit(fData[0], 1, run);
    propertyChangeSupport.firePropertyChange(PROP_RUN, oldRun, run);
  }

  /**
   * Reads bits 2 to 5 of byte 0, so the result always lies in 0 to 15.
   */
  public int getSceneLimit()
  {
    // 4 bit unsigned int;
    return getIntStartingAt(0, 2, 4);
  }

  /**
   * Sets the last scene number.
   *
   * @param sceneLimit The last scene number, values < 2 are set to 16
   */
  public void setSceneLimit(int sceneLimit)
  {
    // Captured before the write so the notification carries the previous limit.
    int oldSceneLimit = getSceneLimit();
    // For example, a request of 0 or 1 is replaced by 16 before the write, and the event reports
    // 16 as the new value.
    if (sceneLimit < 2)
    {
      sceneLimit = 16;
    }
    setIntStartingAt(0, 2, sceneLimit, 4);
    propertyChangeSupport.firePropertyChange(PROP_SCENELIMIT, oldSceneLimit, sceneLimit);
  }

  public boolean isMaster()
  {
    return Raw.getBit(fData[0], 6);
  }

  /**
   * Indicates if this is a master cycle.
   */
  public void setMaster(boolean master)
  {
    boolean oldMaster = isMaster();
    fData[0] = Raw.setBit(fData[0], 6, master);
    propertyChangeSupport.firePropertyChange(PROP_MASTER, oldMaster, master);
  }

  public boolean isAllowFadeDown()
  {
    // Goes through the inherited getBit/setBit helpers instead of Raw on fData, addressing bit 7
    // of byte 0.
    return getBit(0, 7);
  }

  /**
   * Indicates if the cycle is allowed to fade down channel.
   */
  public void setAllowFadeDown(boolean allowFadeDown)
  {
    boolean oldAllowFadeDown = isAllowFadeDown();
    setBit(0, 7, allowFadeDown);
    propertyChangeSupport.firePropertyChange(PROP_ALLOWFADEDOWN, oldAllowFadeDown, allowFadeDown);
  }
}
