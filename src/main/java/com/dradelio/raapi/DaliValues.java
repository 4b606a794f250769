/*
 * Turns DALI fade-time and fade-rate codes into display text and maps a 60-position slider to
 * extended fade-time values. Codes 0x00-0x0f use a fixed table. Codes 0x10-0x4f are extended
 * values with a multiplier in bits 4-6 and a base in bits 0-3. The slider table is built once at
 * class load and sorted by duration with no repeats. Each entry pairs a DALI value, a label and a
 * duration in ms, which getNearestExtFadeTimeIndex compares against.
 */
package com.dradelio.raapi;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DaliValues {
  public static final int STANDARD_FADE_TIME_MAX = 0x0f;

  /**
   * Number of slider positions; createExtendedFadeTimeOptions throws if it builds any other count.
   */
  public static final int EXTENDED_FADE_TIME_POSITION_COUNT = 60;

  /**
   * Fade-time codes at or above this value are extended values.
   */
  private static final int EXTENDED_FADE_TIME_OFFSET = 0x10;

  /**
   * Number of bases per multiplier, so each multiplier step covers 16 codes.
   */
  private static final int EXTENDED_FADE_TIME_BASE_COUNT = 0x10;

  /**
   * Built in the static initializer; if the count check throws, the class fails to load with
   * ExceptionInInitializerError.
   */
  private static final ExtendedFadeTimeOption[] EXTENDED_FADE_TIME_OPTIONS =
      createExtendedFadeTimeOptions();

  public static String getFadeTimeText(int fadeTime) {
    // Accepts 0x00-0x4f, which is the 16 standard codes plus four multipliers of 16 bases each.
    if ((fadeTime < 0) || (fadeTime >= 0x50)) {
      return "Invalid";
    }
    if (fadeTime >= EXTENDED_FADE_TIME_OFFSET) {
      return getExtendedFadeTimeText(fadeTime);
    }
    switch (fadeTime) {
      case 0x00:
        return "<0.7s";
      case 0x01:
        return "0.7s";
      case 0x02:
        return "1.0s";
      case 0x03:
        return "1.4s";
      case 0x04:
        return "2.0s";
      case 0x05:
        return "2.8s";
      case 0x06:
        return "4.0s";
      case 0x07:
        return "5.7s";
      case 0x08:
        return "8s";
      case 0x09:
        return "11s";
      case 0x0a:
        return "16s";
      case 0x0b:
        return "22s";
      case 0x0c:
        return "32s";
      case 0x0d:
        return "45s";
      case 0x0e:
        return "64s";
      case 0x0f:
        return "90s";
    }
    return null;
  }

  public static String getStandardFadeTimeText(int fadeTime) {
    // Only code 0 differs from getFadeTimeText; extended codes pass through unchanged.
    if (fadeTime == 0x00) {
      return "Fastest";
    }
    return getFadeTimeText(fadeTime);
  }

  private static String getExtendedFadeTimeText(int fadeTime) {
    // Subtracting 0x10 here and adding 1 to the quotient cancel out, so this matches the bit
    // layout: 0x25 gives encoded 0x15, base 6, multiplier 2, "6s". Labels can differ from the
    // slider's, since 0x36 gives "70s" here but "1.2min" in the table.
    int encodedValue = fadeTime - EXTENDED_FADE_TIME_OFFSET;
    int base = (encodedValue % EXTENDED_FADE_TIME_BASE_COUNT) + 1;
    int multiplier = (encodedValue / EXTENDED_FADE_TIME_BASE_COUNT) + 1;
    switch (multiplier) {
      case 1:
        return (base * 100) + "ms";
      case 2:
        return base + "s";
      case 3:
        return (base * 10) + "s";
      case 4:
        return base + "min";
    }
    return "Invalid";
  }

  public static String getExtFadeTimeText(int sliderIndex) {
    if ((sliderIndex < 0) || (sliderIndex >= EXTENDED_FADE_TIME_OPTIONS.length)) {
      return "Invalid";
    }
    return EXTENDED_FADE_TIME_OPTIONS[sliderIndex].label;
  }

  public static int getExtFadeTimeDaliValue(int sliderIndex) {
    if ((sliderIndex < 0) || (sliderIndex >= EXTENDED_FADE_TIME_OPTIONS.length)) {
      throw new IllegalArgumentException("Invalid ext fade time index");
    }
    return EXTENDED_FADE_TIME_OPTIONS[sliderIndex].daliValue;
  }

  public static int getNearestExtFadeTimeIndex(int extendedFadeTime) {
    long durationMs = getExtendedFadeTimeDurationMs(extendedFadeTime);
    // Multiplier 0 or 5-7 has no duration, so the first slider position (100ms) is returned.
    if (durationMs < 0) {
      return 0;
    }

    int nearestIndex = 0;
    long nearestDelta = Long.MAX_VALUE;
    for (int i = 0; i < EXTENDED_FADE_TIME_OPTIONS.length; i++) {
      long delta = Math.abs(EXTENDED_FADE_TIME_OPTIONS[i].durationMs - durationMs);
      // Strict < keeps the earlier, shorter option on a tie. For example, 0x40 is 60000ms and
      // matches the "60s" entry at index 35 exactly.
      if (delta < nearestDelta) {
        nearestDelta = delta;
        nearestIndex = i;
      }
    }
    return nearestIndex;
  }

  private static ExtendedFadeTimeOption[] createExtendedFadeTimeOptions() {
    List<ExtendedFadeTimeOption> options = new ArrayList<ExtendedFadeTimeOption>();

    // Multiplier 1 with bases 0-15 gives 100ms-1.6s, 16 entries; labels switch to seconds from
    // 1.0s.
    for (int encodedBase = 0x00; encodedBase <= 0x0f; encodedBase++) {
      int tenthSeconds = encodedBase + 1;
      String label;
      if (tenthSeconds < 10) {
        label = (tenthSeconds * 100) + "ms";
      } else {
        label = String.format(Locale.UK, "%.1fs", tenthSeconds / 10.0);
      }
      options.add(new ExtendedFadeTimeOption(encodeExtendedFadeTimeValue(0x01, encodedBase), label,
          tenthSeconds * 100L));
    }

    // Base 0 is skipped because 1s already exists as 1.0s, leaving 15 entries, 2s-16s.
    for (int encodedBase = 0x01; encodedBase <= 0x0f; encodedBase++) {
      int seconds = encodedBase + 1;
      options.add(new ExtendedFadeTimeOption(encodeExtendedFadeTimeValue(0x02, encodedBase),
          seconds + "s", seconds * 1000L));
    }

    // Base 0 (10s) would repeat an earlier entry, so this adds 5 entries, 20s-60s.
    for (int encodedBase = 0x01; encodedBase <= 0x05; encodedBase++) {
      int seconds = (encodedBase + 1) * 10;
      options.add(new ExtendedFadeTimeOption(encodeExtendedFadeTimeValue(0x03, encodedBase),
          seconds + "s", seconds * 1000L));
    }
    // The same multiplier continues, labelled in rounded minutes: base 6 is 70s, shown as
    // "1.2min".
    for (int encodedBase = 0x06; encodedBase <= 0x0f; encodedBase++) {
      int seconds = (encodedBase + 1) * 10;
      String label = String.format(Locale.UK, "%.1fmin", seconds / 60.0);
      options.add(new ExtendedFadeTimeOption(encodeExtendedFadeTimeValue(0x03, encodedBase), label,
          seconds * 1000L));
    }

    // Bases 0 and 1 (1 and 2 min) would repeat 60s and 120s, leaving 14 entries, 3min-16min, for a
    // total of 16+15+5+10+14 = 60.
    for (int encodedBase = 0x02; encodedBase <= 0x0f; encodedBase++) {
      int minutes = encodedBase + 1;
      options.add(new ExtendedFadeTimeOption(encodeExtendedFadeTimeValue(0x04, encodedBase),
          minutes + "min", minutes * 60000L));
    }

    if (options.size() != EXTENDED_FADE_TIME_POSITION_COUNT) {
      throw new IllegalStateException(
          "Unexpected ext fade time position count: " + options.size());
    }
    return options.toArray(new ExtendedFadeTimeOption[0]);
  }

  // multiplier in bits 4-6, base in bits 0-3
  private static int encodeExtendedFadeTimeValue(int multiplier, int encodedBase) {
    return ((multiplier & 0x07) << 0x04) | (encodedBase & 0x0f);
  }

  private static long getExtendedFadeTimeDurationMs(int extendedFadeTime) {
    // The mask ignores bit 7, so 0xC5 decodes the same as 0x45.
    int multiplier = (extendedFadeTime >> 0x04) & 0x07;
    int base = (extendedFadeTime & 0x0f) + 1;

    switch (multiplier) {
      case 0x01:
        return base * 100L;
      case 0x02:
        return base * 1000L;
      case 0x03:
        return base * 10000L;
      case 0x04:
        return base * 60000L;
    }
    return -1;
  }

  private static class ExtendedFadeTimeOption {
    private final int daliValue;
    private final String label;
    private final long durationMs;

    private ExtendedFadeTimeOption(int daliValue, String label, long durationMs) {
      this.daliValue = daliValue;
      this.label = label;
      this.durationMs = durationMs;
    }
  }

  public static String getFadeRateString(int fadeRate) {
    // Only rates 1-15 have text; 0 and anything outside that range give "Invalid".
    if ((fadeRate < 1) || (fadeRate > 0x0f)) {
      return "Invalid";
    }
    switch (fadeRate) {
      case 1:
        return "358/s";
      case 2:
        return "253/s";
      case 3:
        return "179/s";
      case 4:
        return "127/s";
      case 5:
        return "89/s";
      case 6:
        return "63/s";
      case 7:
        return "44/s";
      case 8:
        return "31/s";
      case 9:
        return "22/s";
      case 10:
        return "15/s";
      case 11:
        return "11/s";
      case 12:
        return "7.9/s";
      case 13:
        return "5.5/s";
      case 14:
        return "4.0/s";
      case 15:
        return "2.8/s";
    }
    return null;
  }
}
