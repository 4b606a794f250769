/*
 * Read requests against one room channel, each returning a parsed status, voltage, temperature,
 * uptime or serial result. Every call takes an AtomicBoolean the caller can set to ask for
 * cancellation. TransferFailException is the only checked exception declared.
 */
package com.dradelio.raapi;

import com.dradelio.raapi.structures.CanReqAuxCanStatus;
import com.dradelio.raapi.structures.CanReqAuxVoltage;
import com.dradelio.raapi.structures.CanReqCan2Voltage;
import com.dradelio.raapi.structures.CanReqCanStatus;
import com.dradelio.raapi.structures.CanReqCanVoltage;
import com.dradelio.raapi.structures.CanReqStatus;
import com.dradelio.raapi.structures.CanReqTemperature;
import com.dradelio.raapi.structures.CanReqUptime;
import com.dradelio.raapi.structures.CanReqVoltage;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Read Request Helper
 */
public interface ReadReqHelper {

    CanReqAuxCanStatus getAuxCanStatus(RoomChannel roomChannel, AtomicBoolean canceled) throws TransferFailException;

    CanReqAuxVoltage getAuxVoltage(RoomChannel roomChannel, AtomicBoolean canceled) throws TransferFailException;

    CanReqCan2Voltage getCan2Voltage(RoomChannel roomChannel, AtomicBoolean canceled) throws TransferFailException;

    CanReqCanStatus getCanStatus(RoomChannel roomChannel, AtomicBoolean canceled) throws TransferFailException;

    CanReqCanVoltage getCanVoltage(RoomChannel roomChannel, AtomicBoolean canceled) throws TransferFailException;

    CanReqStatus getStatus(RoomChannel roomChannel, AtomicBoolean canceled) throws TransferFailException;

    CanReqTemperature getTemperature(RoomChannel roomChannel, AtomicBoolean canceled) throws TransferFailException;

    /**
     * Returns the same result type as RakHelper.readUptime, but is addressed by room channel
     * rather than by network, group and box numbers.
     */
    CanReqUptime getUptime(RoomChannel roomChannel, AtomicBoolean canceled) throws TransferFailException;

    CanReqVoltage getVoltage(RoomChannel roomChannel, AtomicBoolean canceled) throws TransferFailException;

    /**
     * Unlike the other requests, the serial comes back as a plain String rather than a CanReq
     * structure.
     */
    String getCanSerial(RoomChannel roomChannel, AtomicBoolean canceled) throws TransferFailException;

}
