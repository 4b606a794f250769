package com.dradelio.raapi.structures;

import com.dradelio.raapi.EEPROMSource;

/**
 * Same decoding as CanReqCanVoltage, reported under the Can2Voltage source.
 */
@StructureAnnotation(dataLength = 5)
public class CanReqCan2Voltage extends CanReqCanVoltage
{
    @Override
    public EEPROMSource getSource()
    {
        return EEPROMSource.Can2Voltage;
    }
}
