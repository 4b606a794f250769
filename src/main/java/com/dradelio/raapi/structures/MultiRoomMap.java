package com.dradelio.raapi.structures;

/**
 * 16 channels per room
 */
@StructureAnnotation(
        dataLength = 31
)
public class MultiRoomMap extends MultiRoomSmallMap {

    @Override
    public int getChannelCount() {
        return 16;
    }


    /**
     * Get map for a particular channel. All sixteen channels are appended
     * together.
     *
     * @param channel Channel to get map from
     * @return map of requested channel
     */
    @Override
    public int getChannelMap(int channel) {
        //Check channel is valid
        if (channel < 0 || channel > 15) {
            throw new IllegalArgumentException("Only 16 Channels");
        }
        // Channel maps sit at offsets 15 to 30. Channel 15 reads offset 30, the last of the 31
        // data bytes.
        return getInt(channel + 15);
    }

    /**
     * Set map for a particular channel. All sixteen channels are appended
     * together.
     *
     * @param channel  Channel to get map from
     * @param channelMap map of requested channel
     */
    @Override
    public void setChannelMap(int channel, int channelMap) {
        //Check channel is valid
        if (channel < 0 || channel > 15) {
            throw new IllegalArgumentException("Only 16 Channels");
        }
        // The old map is read before the write so the event carries the previous value.
        int oldChannelMap = getChannelMap(channel);
        setInt(channel + 15, channelMap);
        this.propertyChangeSupport.firePropertyChange(PROP_CHANNELMAP, oldChannelMap, channelMap);
    }

}
