package com.dradelio.raapi.structures;

import com.dradelio.raapi.EEPROMSource;
import com.dradelio.raapi.QueryReturnState;
import com.dradelio.raapi.QueryReturnStateType;

/**
 * Dimmer status
 *
 */
@StructureAnnotation(dataLength = 7)
public class CanReqStatusDimmer extends CanReqStatus {

    @Override
    public EEPROMSource getSource() {
        return EEPROMSource.Status;
    }

    /**
     * Gets the dim value for the specified channel
     *
     * @param pos - the channel number [0-3]
     * @returns the Dim value
     */
    public int getDimVal(int pos) {
        if (pos < 0 || pos > 3) {
            throw new IllegalArgumentException("GetDimVal must be between 0-3");
        }
        // The dim value of channel n is byte n, which covers bytes 0-3.
        return getInt(pos);
    }

    /**
     * Gets true if there is an over current on pos channel
     *
     * @param pos - the channel number [0-3]
     * @return true if there was an over current
     */
    public boolean isOverCurrent(int pos) {
        if (pos < 0 || pos > 3) {
            throw new IllegalArgumentException("IsOverCurrent must be between 0-3");
        }
        // Over-current flags are bits 0-3 of byte 4, one bit per channel.
        return getBit(4, pos);
    }

    @Override
    public QueryReturnState getWarnStateCore() {
        QueryReturnState state = new QueryReturnState();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            if (isOverCurrent(i)) {
                state.setTypeIncreaseOnly(QueryReturnStateType.ERROR);
                // Adding 65 turns channels 0-3 into the letters A-D. Each message is appended with
                // no separator.
                sb.append("Short between input ").append((char) (65 + i)).append(
                        " and Common. It is recommended to check your wiring.");
            }
        }
        state.setHtmlText(sb.toString());
        return state;
    }

    /**
     * Gets the Current scene of the device
     *
     * @return Current scene
     */
    public int getCurrentScene() {
        // Bytes 5 and 6 follow the four dim bytes and the over-current byte.
        return getInt(5);
    }
    
    /**
     * Gets the Maximum channels.
     *
     * @return return Maximum channels.
     */
    public int getMaxChannels() {
        return getInt(6);
    }
}
