/*
 * Reads device status replies as the Status source; this base type decodes no bytes itself and
 * reports an empty warning state.
 */
package com.dradelio.raapi.structures;

import com.dradelio.raapi.EEPROMSource;
import com.dradelio.raapi.QueryReturnState;

/**
 * Base status class
 *
 */
@StructureAnnotation(dataLength = 7)
public class CanReqStatus extends CanReq {

    @Override
    public EEPROMSource getSource() {
        return EEPROMSource.Status;
    }

    @Override
    public QueryReturnState getWarnStateCore() {
        return new QueryReturnState();
    }
}
