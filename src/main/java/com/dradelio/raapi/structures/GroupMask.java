/*
 * One byte whose bits mark group mastering, one flag per bit. The parameter selects the bit, so
 * only 0 to 7 fit this single byte.
 */
package com.dradelio.raapi.structures;

import com.dradelio.util.Raw;

/**
 * A group mastering Mask.
 *
 */
@StructureAnnotation(dataLength = 1)
public class GroupMask extends RaStructureImpl
{

  public static final String PROP_MASK = "PROP_MASK";

  public boolean isGroupMaster(int negativeOffset)
  {
    return Raw.getBit(fData[0], negativeOffset);
  }

  public void setGroupMaster(int negativeOffset, boolean active)
  {
    boolean oldMask = isGroupMaster(negativeOffset);
    fData[0] = Raw.setBit(fData[0], negativeOffset, active);
    // Every bit reports under the same PROP_MASK name, so an event alone does not say which bit
    // changed.
    propertyChangeSupport.firePropertyChange(PROP_MASK, oldMask, active);
  }

  /**
   * Returns 8, the number of bits in the mask, by delegating to the static method.
   */
  public int getSize()
  {
    return getSizeStatic();
  }

  @Deprecated
  public static int getSizeStatic()
  {
    return 8;
  }

}
