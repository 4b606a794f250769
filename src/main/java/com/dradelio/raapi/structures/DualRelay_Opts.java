/*
 * Exposes the eight bits of one relay options byte as boolean properties, from fade enable in bit
 * 0 up to B up in bit 7. Each accessor reads or rewrites fData[0] directly through Raw, and no
 * listeners are notified.
 */
package com.dradelio.raapi.structures;

import com.dradelio.util.Raw;

@StructureAnnotation(dataLength = 1)
public class DualRelay_Opts extends RaStructureImpl
{

  /**
   * For Serialisation
   */
  private static final long serialVersionUID = 1L;

  /**
   * Accessors run from bit 7 down: B up and A up in bits 7 and 6 pair with B down and A down in
   * bits 3 and 2, and latch and stop sit in bits 4 and 5.
   */
  public boolean isBup()
  {
    return Raw.getBit(fData[0], 7);
  }

  public void setBup(boolean val)
  {
    fData[0] = Raw.setBit(fData[0], 7, val);
  }

  public boolean isAup()
  {
    return Raw.getBit(fData[0], 6);
  }

  public void setAup(boolean val)
  {
    fData[0] = Raw.setBit(fData[0], 6, val);
  }

  public boolean isStop()
  {
    return Raw.getBit(fData[0], 5);
  }

  public void setStop(boolean val)
  {
    fData[0] = Raw.setBit(fData[0], 5, val);
  }

  public boolean isLatch()
  {
    return Raw.getBit(fData[0], 4);
  }

  public void setLatch(boolean val)
  {
    fData[0] = Raw.setBit(fData[0], 4, val);
  }

  public boolean isBdown()
  {
    return Raw.getBit(fData[0], 3);
  }

  public void setBdown(boolean val)
  {
    fData[0] = Raw.setBit(fData[0], 3, val);
  }

  public boolean isAdown()
  {
    return Raw.getBit(fData[0], 2);
  }

  public void setAdown(boolean val)
  {
    fData[0] = Raw.setBit(fData[0], 2, val);
  }

  public boolean isMomEn()
  {
    return Raw.getBit(fData[0], 1);
  }

  public void setMomEn(boolean val)
  {
    fData[0] = Raw.setBit(fData[0], 1, val);
  }

  public boolean isFadeEn()
  {
    return Raw.getBit(fData[0], 0);
  }

  public void setFadeEn(boolean val)
  {
    fData[0] = Raw.setBit(fData[0], 0, val);
  }
}
