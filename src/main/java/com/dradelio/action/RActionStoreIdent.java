/*
 * Legacy action that only supplies its fixed command number, 0x03.
 */
package com.dradelio.action;

/**
 * Store ident command.
 *
 */
public class RActionStoreIdent extends RActionLegacy {

    @Override
    public int getCommand() {
        return 0x03;
    }

}
