/*
 * Copies one channel scene entry into a RoomLevelInfo, either as RGB or as a colour temperature.
 * Entries that carry neither flag are ignored.
 */
package com.dradelio.raapi.structures;

import com.dradelio.raapi.LevelInfo;
import com.dradelio.raapi.RoomLevelInfo;

public class RaPacketChannelSceneInfoAdapter {

	public static void fillLevelInfo(RAPacketChannelSceneInfo sceneInfo, RoomLevelInfo roomLevelInfo) {
			if (sceneInfo.isSceneInfoRgb()) {
				LevelInfo levelInfo = new LevelInfo();
				levelInfo.setRed(sceneInfo.getValue0());
				levelInfo.setGreen(sceneInfo.getValue1());
				levelInfo.setBlue(sceneInfo.getValue2());

				roomLevelInfo.setLevelInfo(sceneInfo.getChannel(), sceneInfo.getScene(), levelInfo);
			} else if (sceneInfo.isSceneInfoKelvin()) {
				LevelInfo levelInfo = new LevelInfo();
				// The value is little-endian, with value0 as the low byte: value0 200 and value1
				// 25 give 200 + 25 × 256 = 6600 kelvin.
				int kelvin = sceneInfo.getValue0() + (sceneInfo.getValue1() << 8);
				levelInfo.setKelvin(kelvin);
				roomLevelInfo.setLevelInfo(sceneInfo.getChannel(), sceneInfo.getScene(), levelInfo);
			}
	}

}
