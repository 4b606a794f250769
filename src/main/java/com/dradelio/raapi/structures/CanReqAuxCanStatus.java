/*
 * Reuses the three-byte CAN status layout but reports the auxiliary status source.
 */
package com.dradelio.raapi.structures;

import com.dradelio.raapi.EEPROMSource;

@StructureAnnotation(dataLength = 3)
public class CanReqAuxCanStatus extends CanReqCanStatus
{
    @Override
    public EEPROMSource getSource()
    {
        return EEPROMSource.AuxStatus;
    }
}
