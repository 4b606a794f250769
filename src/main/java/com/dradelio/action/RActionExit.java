/*
 * Exit action: a legacy one-byte frame carrying only its command.
 */
package com.dradelio.action;

/**
 * Exit command.
 *
 */
public class RActionExit extends RActionLegacy {

    @Override
    public int getCommand() {
        return 0x0E;
    }

}
