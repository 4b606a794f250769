/*
 * Lays out a 160-byte DALI multiroom table: 16 two-byte room-map entries followed by 64 two-byte
 * channel entries, one per DALI short address. setRoomsAndChannels takes a list whose position is
 * the short address. It first collects up to 16 distinct rooms into the room map, then encodes
 * each entry as a DaliChannelMap that points into that map. getRoomAndChannels reverses the
 * process and returns exactly 64 entries, with null wherever an address is inactive or invalid.
 */
package com.dradelio.raapi.structures;

import com.dradelio.raapi.RoomChannelBasic;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/*
Room map: 16 rooms * 2 bytes (32 bytes)
DALI channel mapping: 64 short addresses * 2 bytes (128 bytes)
 */
@StructureAnnotation(dataLength = 96 + 64)
public class DaliMapMapping extends RaStructureImpl
{

  private static final Logger LOG = LoggerFactory.getLogger(DaliMapMapping.class);

  /**
   * @return true if rooms were truncated
   */
  public boolean setRoomsAndChannels(final List<RoomChannelBasic> roomChannels)
  {
    // Set when a new distinct room arrives after all 16 room-map slots are already filled.
    boolean overflow = false;
    // first get room map;
    int[] roomMap = new int[16];
    int roomIndex = 0;
    roomLoop:
    for (RoomChannelBasic rc : roomChannels)
    {
      if (rc == null || rc.getRoom() == null)
      {
        continue;
      }
      for (int ri : roomMap)
      {
        if (ri == rc.getRoom())
        {
          // room already included
          continue roomLoop;
        }
      }
      if (roomIndex > 15)
      {
        // no space left in the room map, room is dropped
        LOG.error("DLI Multiroom. Too many rooms {}", rc.getRoom());
        overflow = true;
        continue;
      }
      roomMap[roomIndex] = rc.getRoom();
      roomIndex++;
    }

    // generate channels
    byte[] channelMap = new byte[128];
    int channelMapI = 0;
    for (RoomChannelBasic rc : roomChannels)
    {
      if (rc == null || rc.getRoom() == null)
      {
        // Each skipped entry still advances two bytes, so list position keeps matching the short
        // address, and its slot stays zero, which reads back as inactive.
        channelMapI += 2;
        continue;
      }
      Integer roomIdx = getRoomMapIndex(roomMap, rc.getRoom());
      if (roomIdx == null)
      {
        // room was dropped from the room map
        channelMapI += 2;
        continue;
      }
      if (rc.getChannel() == null)
      {
        channelMapI += 2;
        continue;
      }
      // This check runs only after the room lookup, so an out-of-range channel on a dropped room
      // does not throw. A throw leaves fData untouched, because both maps are written only at the
      // end.
      if (rc.getChannel() < 1 || rc.getChannel() > 16)
      {
        throw new IllegalArgumentException("Channels must be between 1-16");
      }
      DaliChannelMap map = new DaliChannelMap();
      map.setActive(true);
      map.setRoomIndex(roomIdx);
      map.setChannel(rc.getChannel());
      byte[] dat = map.pullData();
      channelMap[channelMapI++] = dat[0];
      channelMap[channelMapI++] = dat[1];

    }

    setRoomMap(roomMap);
    setChannelMap(channelMap);
    return overflow;
  }

  public List<RoomChannelBasic> getRoomAndChannels()
  {
    List<RoomChannelBasic> roomChannels = new ArrayList<>();
    int[] roomMap = getRoomMap();
    for (int shortAdd = 0; shortAdd < 64; shortAdd++)
    {
      DaliChannelMap channelMap = getChannelMap(shortAdd);
      // Inactive or invalid entries become null rather than being skipped, which keeps each list
      // index equal to its short address.
      if (channelMap.isActive() && !channelMap.isInvalid())
      {
        int room = roomMap[channelMap.getRoomIndex()];
        roomChannels.add(new RoomChannelBasic(room, channelMap.getChannel()));
      }
      else
      {
        roomChannels.add(null);
      }
    }

    return roomChannels;
  }

  /**
   * Linear search that returns the first slot equal to the room number, or null if there is none.
   */
  private Integer getRoomMapIndex(final int[] roomMap, final int roomNumber)
  {
    for (int i = 0; i < roomMap.length; i++)
    {
      if (roomMap[i] == roomNumber)
      {
        return i;
      }
    }
    return null;
  }

  public void setRoomMap(final int[] roomMap)
  {
    int fDataI = 0;
    for (int i = 0; i < 16; i++)
    {
      // Each room number is stored low byte first, then its top two bits, giving ten bits in all.
      // For example, room 300 (0x12C) is written as 0x2C then 0x01, and any bits above ten are
      // dropped.
      fData[fDataI++] = (byte) (roomMap[i] &
                                0x00FF);
      fData[fDataI++] = (byte) (
              (roomMap[i] >> 8) & 0x0003);
    }
  }

  public int[] getRoomMap()
  {
    int[] roomMap = new int[16];
    int fDataI = 0;
    for (int i = 0; i < 16; i++)
    {
      roomMap[i] = (fData[fDataI++] & 0xFF) + ((fData[fDataI++] & 0x03) << 8);
    }
    return roomMap;
  }

  public void setChannelMap(final byte[] channelMap)
  {
    // Copies exactly 128 bytes into offset 32, directly after the room map; a shorter source array
    // makes System.arraycopy throw.
    System.arraycopy(channelMap, 0, fData, 32, 128);
  }

  public byte[] getChannelMaps()
  {
    byte[] channelMap = new byte[128];
    System.arraycopy(fData, 32, channelMap, 0, 128);
    return channelMap;
  }

  public DaliChannelMap getChannelMap(int shortAddress)
  {
    DaliChannelMap map = new DaliChannelMap();
    // Entry n starts at byte 32 + 2n; for example, short address 5 reads bytes 42 and 43. Valid
    // addresses are 0 to 63.
    map.putData(fData[32 + (shortAddress * 2)], fData[32 + (shortAddress * 2) + 1]);
    return map;
  }
}
