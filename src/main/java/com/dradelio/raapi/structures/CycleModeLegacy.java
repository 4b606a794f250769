/*
 * Older one-byte cycle mode layout with no change events. Bit 0 enables the cycle, bit 1 runs it
 * from power-up, and bit 2 is a single 16-scene flag where CycleMode has a four-bit limit.
 */
package com.dradelio.raapi.structures;

@StructureAnnotation(dataLength = 1)
public class CycleModeLegacy extends RaStructureImpl
{
  public boolean isEnable()
  {
    return getBit(0, 0);
  }

  public void setEnable(boolean enabled)
  {
    setBit(0, 0, enabled);
  }

  public boolean isRunFromPowerUp()
  {
    return getBit(0, 1);
  }

  public void setRunFromPowerUp(boolean run)
  {
    setBit(0, 1, run);
  }

  public boolean is16SceneMode()
  {
    return getBit(0, 2);
  }

  public void set16SceneMode(boolean sceneMode)
  {
    setBit(0, 2, sceneMode);
  }
}
