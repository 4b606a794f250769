/*
 * Declares how level info is read, as a list or per room and channel, and how it is set.
 */
package com.dradelio.raapi;

import java.util.List;

public interface RoomLevelInfo {
	List<LevelInfoWrapper> getLevelInfo();

	LevelInfo getLevelInfo(int room, int channel);

	LevelInfoWrapper getLevelInfoWrapper(int room, int channel);

	void setLevelInfo(int room, int channel, LevelInfo levelInfo);
}
