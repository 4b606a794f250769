package com.dradelio.raapi;

/**
 * The tracked state of one channel in a tracker reply's room.
 */
public class TrackerResponeRoomChannel {
}
