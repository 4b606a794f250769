package com.dradelio.action;

/**
 * A frame from the bootloader (room 1008), kept as its raw payload.
 */
public class RActionFirmwareMesssage extends RActionUnknown {

    /**
     * Fixed serial version so stored instances stay readable when the class changes.
     */
    private static final long serialVersionUID = 1L;

}
