/*
 * Legacy action that only supplies its fixed command number, 0x0D.
 */
package com.dradelio.action;

/**
 * Store command.
 *
 */
public class RActionStore extends RActionLegacy {

    @Override
    public int getCommand() {
        return 0x0D;
    }

}
