package com.dradelio.raapi.structures;

/**
 * Read and write access to a device's channel, house, extended house, room and UID.
 */
public interface DeviceAddress
{
  int getChannel();

  int getExtendedHouse();

  int getHouse();

  int getRoom();

  /**
   * Gets the Unique ID of this thing.
   *
   * @return Device ID address
   */
  int getUid();

  public void setChannel(int channel);

  public void setExtendedHouse(int extendedHouse);

  public void setHouse(int house);

  public void setRoom(int room);

  public void setUid(int uid);
}
