package com.dradelio.raapi;

/**
 * This enum contains the supported keypad devices range, each supported keypad devices has:
 * - the col, determining in this way how many columns can be display per page
 * - the row, determining in this way the maximun number of component per column
 */
public enum KeypadDeviceType {
  /**
   * The arguments are columns per page, then components per column. For example, KEYPAD_AK shows
   * one column of up to ten components.
   */
  KEYPAD_EOS(2, 5),
  KEYPAD_AK(1, 10),
  KEYPAD_WKMODULAR(2, 6),
  KEYPAD_WALLPLATE(2, 5),
  KEYPAD_RNCXXX(2, 5),
  KEYPAD_RKEOS(2, 5),
  KEYPAD_RNC7M(1, 7),
  KEYPAD_RNC4L(1, 4),
  KEYPAD_RKMODULAR(2, 6);

  private final int colNum;
  private final int rowsInColNum;

  private KeypadDeviceType(int colNum, int rowsInColNum) {
    this.colNum = colNum;
    this.rowsInColNum = rowsInColNum;
  }

  public int getColNum() {
    return colNum;
  }

  public int getRowInColNum() {
    return rowsInColNum;
  }
}
