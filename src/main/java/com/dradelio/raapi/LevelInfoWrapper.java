package com.dradelio.raapi;

/**
 * Holds the level info of one channel in one scene of a room.
 */
public class LevelInfoWrapper {
}
