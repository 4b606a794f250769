package com.dradelio.raapi;

/**
 * Interface for a physical module to be known to the PC over ethernet 
 * rather than USB or CAN
 */
public interface EthernetDevice extends Device {

    /** The PropertyChange Support String for 'macAddress' changing. */
    public static final String PROP_MACADDRESS = "PROP_MACADDRESS";

    /** @return the 12 character MAC address of the Ethernet module on the remote module */
    public String getMacAddress();

    /**
     * Set the Devices MAC address.
     *
     * @param macAddress the 12 character MAC Address of the device
     */
    public void setMacAddress(String macAddress);

    /**
     * Unlike macAddress, this flag has no PropertyChange key declared here.
     */
    public boolean isUseUnicode();

    public void setUseUnicode (boolean useUnicode);

}
