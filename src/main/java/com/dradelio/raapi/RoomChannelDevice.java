package com.dradelio.raapi;

import javax.xml.bind.annotation.XmlTransient;

/**
 * Class to hold a combination of room, channel and a reference to a device
 *
 */
public class RoomChannelDevice extends RoomChannelBasic {

    /**
     * The reference to the device.
     */

    @XmlTransient
    private Device referenceDevice;

    /**
     * Getter to get the device that this room and channel refers to.
     *
     * @return the referenceDevice
     */
    public Device getReferenceDevice() {
        // The device is XmlTransient, so only room and channel are marshalled; after unmarshalling
        // this is null until set again.
        return referenceDevice;
    }

    /**
     * Setter to set the device that this room and channel refers to.
     *
     * @param referenceDevice the referenceDevice to set
     */
    public void setReferenceDevice(Device referenceDevice) {
        this.referenceDevice = referenceDevice;
    }

    /**
     * Package-private, so only code in this package can create one.
     */
    RoomChannelDevice() {
    }

    RoomChannelDevice(Integer room, Integer channel) {
        super(room, channel);
    }

}
