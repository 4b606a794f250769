package com.dradelio.raapi;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

/**
 * The tracked state of one channel in a tracker reply's room.
 */
@JsonSerialize
public class TrackerResponeRoomChannel {
}
