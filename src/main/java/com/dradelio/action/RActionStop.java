/*
 * Legacy action that only supplies its fixed command number, 0x0F.
 */
package com.dradelio.action;

/**
 * Stop command.
 *
 */
public class RActionStop extends RActionLegacy {

    @Override
    public int getCommand() {
        return 0x0F;
    }

}
