/*
 * Low-battery report: a legacy one-byte frame carrying only its command.
 */
package com.dradelio.action;

/**
 * Low battery report.
 *
 */
public class RActionLowBattery extends RActionLegacy {

    @Override
    public int getCommand() {
        return 0x0A;
    }

}
