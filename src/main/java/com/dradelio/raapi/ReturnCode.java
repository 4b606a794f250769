package com.dradelio.raapi;

/**
 * return code values direct from the Firmware
 */
public enum ReturnCode {

    /**
     * If we get back UNKNOWN_ERROR or FLASHOK explicitly, then we know the
     * flash process reached the end and executed the main loop. If we get back
     * anything else (for example, a DEFAULTRC response) then it either crashed
     * or it wasn't able to send its response by the time we timed out. Either
     * way, the flash failed.
     */
    DEFAULTRC(0x00),
    FLASHOK(0x01),
    /**
     * DATA CRC error Unable to flash this data. Crc failed performing upload
     */
    BADCRC(0x02),
    /**
     * Memory invalid for this device Unable to flash this data.
     */
    BADLENGTH(0x03),
    /**
     * Invalid response from command
     */
    MISALIGNED(0x04),
    /**
     * Wrong type of device Unable to flash this data. The device you attempted
     * to upload does not exist, or you managed to uploads to a wrong device
     * number.
     */
    WRONG_DEVICE(0x05),
    /**
     * Wrong type of bridge Unable to flash this data. Bridge Circuit do not
     * contain a RakBoard
     */
    WRONG_SUBDEV(0x06),
    /**
     * Board did not receive correct new flash packet data.
     */
    BAD_FLASH_START(0x07),
    /**
     * Did not receive response from device.
     */
    RC_TIMEOUT(0x08),
    /**
     * Invalid return code.
     */
    RC_INVALID(0x09),
    /**
     * unknown error from controller
     */
    UNKNOWN_ERROR(0xff),
    /**
     * These codes lie far above one byte, so they can never clash with the 0x00 to 0xff codes sent
     * by the device.
     */
    UNKNOWN_ERROR_SOFT(0x7ffffffe),
    WRONG_DEVICE_SOFT(0x7ffffffd),
    FAILED_DEVICE_VERIFY_SOFT(0x7ffffffc),
    FAILED_TO_CLEAR_STATUS(0x7ffffffb),
    STILL_RUNNING(0x7ffffffa),
    FAILED_TO_READ_EEPROM(0x7ffffff9);

    /**
     * return code value
     */
    private final int val;

    private ReturnCode(int val) {
        this.val = val;
    }

    public int getVal() {
        return val;
    }

    /**
     * Any unmatched value maps to UNKNOWN_ERROR, so it looks the same as a real 0xff reply.
     */
    public static ReturnCode findCode(int val) {
        for (ReturnCode rc : ReturnCode.values()) {
            if (rc.getVal() == val) {
                return rc;
            }
        }
        return UNKNOWN_ERROR;
    }

}
