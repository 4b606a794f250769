/*
 * Lists DALI commands, each with a numeric code, an optional display text and a range value. Codes
 * up to 0xff are general commands, and getGeneralDataByte turns them into a single data byte.
 * Codes from 0x100 form the extended block, and getExtendedAddressByte derives their address byte
 * from the low byte of the code. isExtended separates the two groups and guards
 * getGeneralDataByte. toString shows the description, or the constant name when there is none,
 * followed by the code in hex.
 */
package com.dradelio.raapi;

public enum DaliCommand {
  // general

  DALI_IMMEDIATE_OFF(0, "Immediate Off", 0x00),

  DALI_UP_200MS(1, "Up 200ms", 0x00),

  DALI_DOWN_200MS(2, "Down 200ms", 0x00),

  DALI_STEP_UP(3, "Step Up", 0x00),

  DALI_STEP_DOWN(4, "Step Down", 0x00),

  DALI_RECALL_MAX_LEVEL(5, "Recall Maximum Level", 0x00),

  DALI_RECALL_MIN_LEVEL(6, "Recall Minimum Level", 0x00),

  DALI_STEP_DOWN_AND_OFF(7, "Step down and off", 0x00),

  DALI_ON_AND_STEP_UP(8, "Step ON and UP", 0x00),

  /**
   * Range is 0x10 here and on the other scene and group entries below; every other entry has 0x00.
   */
  DALI_GO_TO_SCENE(0x10, "Goto Scene X", 0x10),

  DALI_RESET(0x20, "Reset", 0x00),

  DALI_STORE_ACTUAL_DIM_LEVEL_IN_DTR(0x21, "Store Dim Level in DTR", 0x00),

  DALI_STORE_THE_DTR_AS_MAX_LEVEL(0x2a, "Store DTR as Max Level", 0x00),

  DALI_STORE_THE_DTR_AS_MIN_LEVEL(0x2b, "Store DTR as Min Level", 0x00),

  DALI_STORE_THE_DTR_AS_SYSTEM_FAILURE_LEVEL(0x2c, "Store DTR as Fail Level", 0x00),

  DALI_STORE_THE_DTR_AS_POWER_ON_LEVEL(0x2d, "Store DTR as Power On Level", 0x00),

  DALI_STORE_THE_DTR_AS_FADE_TIME(0x2e, "Store DTR as Fade Time", 0x00),

  DALI_STORE_THE_DTR_AS_FADE_RATE(0x2f, "Store DTR as Fade Rate", 0x00),

  DALI_STORE_THE_DTR_AS_EXTENDED_FADE_TIME(0x30, "Store DTR as Extended Fade Time", 0x00),

  /**
   * This entry has a null description, so toString falls back to the constant name, giving
   * "DALI_STORE_THE_DTR_AS_SCENE (40)".
   */
  DALI_STORE_THE_DTR_AS_SCENE(0x40, null, 0x10),

  DALI_REMOVE_FROM_SCENE(0x50, null, 0x10),

  DALI_ADD_TO_GROUP(0x60, null, 0x10),

  DALI_REMOVE_FROM_GROUP(0x70, null, 0x10),

  DALI_STORE_DTR_AS_SHORT_ADDRESS(0x80, "Store DTR as Short Address", 0x00),

  DALI_ENABLE_MEMORY_WRITE(0x81, "Enable Memory Write", 0x00),

  // queries

  DALI_QUERY_STATUS(0x90, "Query Status", 0x00),

  DALI_QUERY_BALLAST(0x91, "Query Ballast", 0x00),

  DALI_QUERY_LAMP_FAILURE(0x92, "Query Lamp Failure", 0x00),

  DALI_QUERY_LAMP_POWER_ON(0x93, "Query Power On", 0x00),

  DALI_QUERY_LIMIT_ERROR(0x94, "Query Limit Error", 0x00),

  DALI_QUERY_RESET_STATE(0x95, "Query Reset", 0x00),

  DALI_QUERY_MISSING_SHORT_ADDRESS(0x96, "Query Missing Short Address", 0x00),

  DALI_QUERY_VERSION_NUMBER(0x97, "Query Version", 0x00),

  DALI_QUERY_CONTENT_DTR(0x98, "Query DTR", 0x00),

  DALI_QUERY_DEVICE_TYPE(0x99, "Query Device Type", 0x00),

  DALI_QUERY_PHYSICAL_MINIMUM_LEVEL(0x9A, "Query Physical Minimum", 0x00),

  DALI_QUERY_POWER_FAILURE(0x9B, "Query Power Fail", 0x00),

  DALI_QUERY_ACTUAL_LEVEL(0xA0, "Query Level", 0x00),

  DALI_QUERY_MAX_LEVEL(0xA1, "Query Max Level", 0x00),

  DALI_QUERY_MIN_LEVEL(0xA2, "Query Min Level", 0x00),

  DALI_QUERY_POWER_ON_LEVEL(0xA3, "Query Power On", 0x00),

  DALI_QUERY_SYSTEM_FAILURE_LEVEL(0xA4, "Query Fail Level", 0x00),

  DALI_QUERY_FADE(0xA5, "Query Fade Rate", 0x00),

  DALI_QUERY_EXTENDED_FADE_TIME(0xA8, "Query Extended Fade Time", 0x00),

  DALI_QUERY_SCENE_LEVEL(0xB0, "Query Scene Level", 0x10),

  DALI_QUERY_GROUPS_0_7(0xC0, "Query Groups 0-7", 0x00),

  DALI_QUERY_GROUPS_8_15(0xC1, "Query Groups 7-15", 0x00),

  DALI_QUERY_RANDOM_ADDRESS_H(0xC2, "Query BRNH", 0x00),

  DALI_QUERY_RANDOM_ADDRESS_M(0xC3, "Query BRNM", 0x00),

  DALI_QUERY_RANDOM_ADDRESS_L(0xC4, "Query BRNL", 0x00),

  DALI_READ_MEMORY_LOCATION(0xC5, "Query Memory", 0x00),

  /**
   * Codes 0xe0 to 0xff are used again by the colour-control entries further down, so a cmd value
   * alone does not identify one constant.
   */
  DALI_REFERENCE_SYSTEM_POWER(0xe0, "Measure and store system power levels", 0x00),

  DALI_ENABLE_CURRENT_PROTECTOR(0xe1, "Enable current protector.", 0x00),

  DALI_DISABLE_CURRENT_PROTECTOR(0xe2, "Disables current protector", 0x00),

  DALI_SELECT_DIMMING_CURVE(0xe3, "Select dimming curve.", 0x00),

  DALI_STORE_DTR_AS_FAST_FADE_TIME(0xe4, "Store DTR as fast fade time", 0x00),

  DALI_QUERY_GEAR_TYPE(0xed, "Query Gear Type", 0x00),

  DALI_QUERY_DIMMING_CURVE(0xee, "Query dimming curve", 0x00),

  DALI_QUERY_POSSIBLE_MODES(0xef, "Query possible modes", 0x00),

  DALI_QUERY_FEATURES(0xf0, "Query features", 0x00),

  DALI_FAILURE_STATUS(0xf1, "Failure state", 0x00),

  DALI_QUERY_SHORT_CIRCUIT(0xf2, "Query short circuit", 0x00),

  DALI_QUERY_OPEN_CIRCUIT(0xf3, "Query open circuit", 0x00),

  DALI_QUERY_LOAD_DECREASE(0xf4, "Query load decrease", 0x00),

  DALI_QUERY_LOAD_INCREASE(0xf5, "Query load increase", 0x00),

  DALI_QUERY_CURRENT_PROTECTOR_ACTIVE(0xf6, "Query current protector active", 0x00),

  DALI_QUERY_THERMAL_SHUTDOWN(0xf7, "Query Thermal shutdown", 0x00),

  DALI_QUERY_THERMAL_OVERLOAD(0xf8, "Query Thermal overload", 0x00),

  DALI_QUERY_REFERENCE_RUNNING(0xf9, "Query Reference running", 0x00),

  DALI_QUERY_REFERENCE_MEASUREMENT_FAILED(0xfa, "Query reference measurement failed", 0x00),

  DALI_QUERY_CURRENT_PROTECTOR_ENABLED(0xfb, "Query current protector enabled", 0x00),

  DALI_QUERY_OPERATING_MODE(0xfc, "Query operating mode", 0x00),

  DALI_QUERY_FAST_FADE_TIME(0xfd, "Query fast fade time", 0x00),

  DALI_QUERY_MIN_FAST_FADE_TIME(0xfe, "Query min fast fade time", 0x00),

  DALI_QUERY_EXTENDED_VERSION_NUMBER(0xff, "Query extended version number", 0x00),

  // colour control

  DALI_SET_X_COORDINATE_WORD(0xe0, "Set x coordinate word", 0x00),

  DALI_SET_Y_COORDINATE_WORD(0xe1, "Set y coordinate word", 0x00),

  DALI_ACTIVATE(0xe2, "Activate", 0x00),

  DALI_X_COORDINATE_STEP_UP(0xe3, "X coordinate step up", 0x00),

  DALI_X_COORDINATE_STEP_DOWN(0xe4, "X coordinate step down", 0x00),

  DALI_Y_COORDINATE_STEP_UP(0xe5, "Y coordinate step up", 0x00),

  DALI_Y_COORDINATE_STEP_DOWN(0xe6, "Y coordinate step down", 0x00),

  DALI_SET_TEMPORARY_COLOR_TEMPERATURE(0xe7, "Set temporary color temperature", 0x00),

  DALI_SET_COLOR_TEMP_TC_COOLER(0xe8, "Set color temp tc cooler", 0x00),

  DALI_SET_COLOR_TEMP_TC_WARMER(0xe9, "Set color temp tc warmer", 0x00),

  DALI_SET_TEMPORARY_PRIMARY_N_DIMLEVEL(0xea, "Set temporary primary N dimlevel", 0x00),

  DALI_SET_TEMPORARY_RGB_DIMLEVEL(0xeb, "Set temporary RGB dimlevel", 0x00),

  DALI_SET_TEMPORARY_WAF_DIMLEVEL(0xec, "Set temporary WAF dimlevel", 0x00),

  DALI_SET_TEMPORARY_RGBWAF_CONTROL(0xed, "Set temporary RGBWAF control", 0x00),

  DALI_COPY_REPORT_TO_TEMPORARY(0xee, "Copy report to temporary", 0x00),

  DALI_STORE_TY_PRIMARY_N(0xf0, "Store TY primary N", 0x00),

  DALI_STORE_XY_COORDINATE_PRIMARY_N(0xf1, "Store XY coordinate primary N", 0x00),

  DALI_STORE_COLORTEMP_LIMIT(0xf2, "Store colour temp limit", 0x00),

  DALI_STORE_GEAR_FEATURES_STATUS(0xf3, "Store Gear Features Status", 0x00),

  DALI_ASSIGN_COLOR_TO_LINKED_CHANNEL(0xf5, "Assign colour to linked chnannel", 0x00),

  DALI_START_SUTO_CALIBRATION(0xf6, "Start auto calibration", 0x00),

  DALI_QUERY_GEAR_FEATURES_STATUS(0xf7, "Query gear feature status", 0x00),

  DALI_QUERY_COLOR_STATUS(0xf8, "Query colour status", 0x00),

  DALI_QUERY_COLORTYPE_FEATURES(0xf9, "Query colour type features", 0x00),

  DALI_QUERY_COLOR_VALUE(0xfa, "Query Colour Value", 0x00),

  DALI_QUERY_RGBWAF_CONTROL(0xfb, "Query RGBWAF control", 0x00),

  DALI_QUERY_ASSIGNED_COLOR(0xfc, "Query assigned colour", 0x00),

  /**
   * Has the same code and description as DALI_QUERY_EXTENDED_VERSION_NUMBER, so both constants
   * print the same toString text.
   */
  DAL_QUERY_EXTENDED_VERSION_NUMBER(0xff, "Query extended version number", 0x00),

  // extended commands

  DALI_TERMINATE(0x100, null, 0x00),

  /**
   * The extended entries all have null descriptions and use getExtendedAddressByte;
   * getGeneralDataByte throws for them.
   */
  DALI_DATA_TRANSFER_REGISTER(0x101, null, 0x00),

  DALI_INITIALISE(0x102, null, 0x00),

  DALI_RANDOMISE(0x103, null, 0x00),

  DALI_COMPARE(0x104, null, 0x00),

  DALI_WITHDRAW(0x105, null, 0x00),

  DALI_SEARCHADDRH(0x108, null, 0x00),

  DALI_SEARCHADDRM(0x109, null, 0x00),

  DALI_SEARCHADDRL(0x10a, null, 0x00),

  DALI_PROGRAM_SHORT_ADDRESS(0x10b, null, 0x00),

  DALI_VERIFY_SHORT_ADDRESS(0x10c, null, 0x00),

  DALI_QUERY_SHORT_ADDRESS(0x10d, null, 0x00),

  DALI_PHYSICAL_SELECTION(0x10e, null, 0x00),

  DALI_ENABLE_DEVICE_TYPE_X(0x110, null, 0x00),

  DALI_DATA_TRANSFER_REGISTER1(0x111, null, 0x00),

  DALI_DATA_TRANSFER_REGISTER2(0x112, null, 0x00),

  DALI_WRITE_MEMORY_LOCATION(0x113, null, 0x00);

  /**
   * Command code: 0x00-0xff for general entries and 0x100-0x113 for extended ones.
   */
  private final int cmd;

  /**
   * 0x10 only on the scene and group entries, 0x00 on all others.
   */
  private final int range;

  /**
   * Null on the extended entries and on the four scene/group store, remove and add entries;
   * toString handles that case.
   */
  private final String description;

  /**
   * Parameters come in the order code, text, range, matching the literals in each constant above.
   */
  DaliCommand(int cmd, String description, int range) {
    this.cmd = cmd;
    this.range = range;
    this.description = description;
  }

  public boolean isExtended() {
    // True only for the 0x100 block, since every general code fits in one byte.
    return cmd > 0xff;
  }

  public byte getGeneralDataByte() {
    if (!isExtended()) {
      // Low byte of the code; codes from 0x80 up become negative Java bytes, for example 0x90
      // gives -112.
      return (byte) (cmd & 0xff);
    }
    // Extended commands have no general data byte, so callers must check isExtended first or catch
    // this exception.
    throw new IllegalArgumentException("Invalid command range");
  }

  // address byte of an extended command: 0xA1 plus twice its index
  public byte getExtendedAddressByte() {
    // For DALI_WRITE_MEMORY_LOCATION (0x113) the low byte 0x13 gives 0xA1 + 0x26 = 0xC7; the
    // -0x100 term subtracts 0x200, which the final mask discards.
    return (byte) ((((cmd & 0xff) - 0x100) * 0x2 + 0xa1) & 0xff);
  }

  /**
   * 0x00 default
   */
  public int getRange() {
    // Returns the stored range unchanged; nothing in this enum reads it.
    return range;
  }

  @Override
  public String toString() {
    if (description != null) {
      // %02X pads to at least two hex digits, so this gives "Reset (20)", while extended codes
      // print three digits.
      return String.format("%s (%02X)", description, cmd);
    }
    // For example "DALI_TERMINATE (100)".
    return String.format("%s (%02X)", name(), cmd);
  }
}
