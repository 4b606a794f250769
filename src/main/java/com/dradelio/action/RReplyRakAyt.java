/*
 * Reads a reply whose position 0 is compared with 0xf6 to mark it as a reply and is also reported
 * as the CAN acknowledge value. Positions 1 to 3 form a three-part version that toString prints as
 * a.b.c.
 */
package com.dradelio.action;

import com.dradelio.raapi.structures.RaStructureImpl;

public class RReplyRakAyt extends RaStructureImpl  implements REventBase {

    public boolean isReply() {
        return (getInt(0) == 0xf6);
    }

    public int[] getVersion() {
        return new int[]{getInt(1), getInt(2), getInt(3)};
    }

    public int getCanAknowlege() {
        return getInt(0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        int[] version = getVersion();
        sb.append("Version: ");        sb.append(version[0]); sb.append("."); sb.append(version[1]); sb.append("."); sb.append(version[2]);
        sb.append('\n');
        sb.append("CanAK: ");          sb.append(getCanAknowlege());
        sb.append('\n');
        return sb.toString();
    }


}
