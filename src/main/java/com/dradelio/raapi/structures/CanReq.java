/*
 * Base for request structures that report a warning state. The state is computed once through the
 * subclass's getWarnStateCore and reused until new data is loaded.
 */
package com.dradelio.raapi.structures;

import com.dradelio.raapi.Device;
import com.dradelio.raapi.EEPROMSource;
import com.dradelio.raapi.QueryReturnState;

public abstract class CanReq extends RaStructureImpl
{
    public abstract EEPROMSource getSource();

    protected abstract QueryReturnState getWarnStateCore();

    private QueryReturnState returnCache;

    @Override
    public void setData()
    {
        super.setData();

        // Clearing the cache after the base load makes the next getWarnState recompute from the
        // new bytes. Only these two overloads clear it.
        returnCache = null;
    }

    @Override
    public void setData(Device d, String eep, int pos, boolean allocateifnotexist)
    {
        super.setData(d, eep, pos, allocateifnotexist);

        returnCache = null;
    }

    public final QueryReturnState getWarnState()
    {
        if (returnCache == null)
        {
            returnCache = getWarnStateCore();
        }
        return returnCache;
    }
}
