/*
 * Names the scene activation sources that IgnoreHelper checks for each device.
 */
package com.dradelio.raapi;

public enum IgnoreType {
  DIRECT,
  GROUP,
  HOUSE,
  PROGRAM;
}
