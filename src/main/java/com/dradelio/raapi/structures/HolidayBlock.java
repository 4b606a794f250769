/*
 * Sixteen-byte holiday event record. Byte 0 packs active (bit 0), deleted (bit 1) and a three-bit
 * source (bits 2 to 4). Bytes 1 to 4 hold minutes, hours, day of week and seconds in their low 6,
 * 5, 7 and 6 bits. The action data from ActionStructure starts at byte 5.
 */
package com.dradelio.raapi.structures;

/**
 * Represents a single action.
 *
 */
@StructureAnnotation(dataLength = 16)
public class HolidayBlock extends ActionStructure {

  public boolean isActive() {
    return getBit(0, 0);
  }

  public void setActive(boolean active) {
    setBit(0, 0, active);
  }

  public boolean isDeleted() {
    return getBit(0, 1);
  }

  public void setDeleted(boolean deleted) {
    setBit(0, 1, deleted);
  }

  public int getSource() {
    // 3 bits starting at bit 2
    return getIntStartingAt(0, 2, 3);
  }

  public void setSource(int source) {
    setIntStartingAt(0, 2, source, 3);
  }

  public int getMinutes() {
    return getIntStartingAt(1, 0, 6);
  }

  public void setMinutes(int minutes) {
    setIntStartingAt(1, 0, minutes, 6);
  }

  public int getHours() {
    return getIntStartingAt(2, 0, 5);
  }

  public void setHours(int hours) {
    setIntStartingAt(2, 0, hours, 5);
  }

  public int getDow() {
    return getIntStartingAt(3, 0, 7);
  }

  public void setDow(int dow) {
    // Unlike the other setters, this one first writes the whole of byte 3 with setInt and only
    // then writes the seven-bit field.
    setInt(3, 0);
    setIntStartingAt(3, 0, dow, 7);
  }

  public int getSeconds() {
    return getIntStartingAt(4, 0, 6);
  }

  public void setSeconds(int seconds) {
    setIntStartingAt(4, 0, seconds, 6);
  }

  @Override
  public int getActionStart() {
    return 5;
  }
}
