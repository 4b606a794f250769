/*
 * Enumerates holiday mode actions with numeric codes 0 to 3 and display text; toString returns the
 * display text instead of the constant name.
 */
package com.dradelio.raapi.structures;

import com.fasterxml.jackson.annotation.JsonCreator;

/**
 * Actions that can be taken for holiday mode
 *
 */
public enum HolidayAction
{
  STOP_PLAYBACK(0, "Stop Playback"),
  START_PLAYBACK(1, "Start Playback"),
  START_RECORD(2, "Start Record"),
  STOP_RECORD(3, "Stop Record");

  private final int value;
  private final String description;

  HolidayAction(int value, String description)
  {
    this.value = value;
    this.description = description;
  }

  public int getValue()
  {
    return value;
  }

  @Override
  public String toString()
  {
    return description;
  }

  /**
   * Jackson calls this when deserialising. It matches the constant name case-insensitively, so
   * "start_record" works but "Start Record" does not. Unmatched input, including null, returns
   * null.
   */
  @JsonCreator
  public static HolidayAction create(String val)
  {
    HolidayAction[] states = HolidayAction.values();
    for (HolidayAction state : states)
    {
      if (state.name().equalsIgnoreCase(val))
      {
        return state;
      }
    }
    return null;
  }
}
