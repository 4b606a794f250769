/*
 * Common device contract: index and unique ID, a virtual flag, ability checks, titles, description
 * and note, and java.beans property-change listener registration. Because it extends Serializable,
 * every implementation is serializable.
 */
package com.dradelio.raapi;

import java.beans.PropertyChangeListener;
import java.io.Serializable;

/**
 * device basic methods
 *
 */
public interface DeviceBasic extends RoomChannel, Serializable {
  /**
   * Property keys, each string equal to its constant's name.
   */
  String PROP_DEVICEINDEX = "PROP_DEVICEINDEX";
  String PROP_UNIQUEID = "PROP_UNIQUEID";
  String PROP_ROOM = "PROP_ROOM";
  String PROP_CHANNEL = "PROP_CHANNEL";
  String PROP_TITLE = "PROP_TITLE";
  String PROP_NOTE = "PROP_NOTE";
  String PROP_VIRTUAL = "PROP_VIRTUAL";
  String PROP_TYPE = "PROP_TYPE";

  /**
   * getDeviceIndex, device default index
   */
  Integer getDeviceIndex();

  void setUniqueID(Integer uniqueID);

  /**
   * getUniqueID, card unique id, used to access specific card, overwrites
   * getDeviceIndex
   */
  Integer getUniqueID();

  boolean isVirtual();

  void setVirtual(boolean virtual);

  boolean isCapable(Ability ability);

  String getDisplayType();

  String getDescription();

  void setTitle(String roomTitle);

  String getTitle();

  String getRealTitle();

  String getNote();

  void setNote(String note);

  /**
   * Takes a standard java.beans PropertyChangeListener.
   */
  void addPropertyChangeListener(PropertyChangeListener l);

  void removePropertyChangeListener(PropertyChangeListener l);
}
