/*
 * Ident action: a legacy one-byte frame carrying only its command.
 */
package com.dradelio.action;

/**
 * Ident command.
 *
 */
public class RActionIdent extends RActionLegacy {

    @Override
    public int getCommand() {
        return 0x08;
    }

}
