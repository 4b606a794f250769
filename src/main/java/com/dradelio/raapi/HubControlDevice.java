package com.dradelio.raapi;

/**
 * A remote hub device seen over the network
 */
public interface HubControlDevice extends TcpControlDevice {

    /**
    * Get the Hub Discovery Version
    *
    * @return Hub Discovery Version
    */
   public Integer getHubDiscoveryVersion();

   /**
    * Set the Hub Discovery Version
    *
    * @param hubDiscoveryVersion Discovery Version
    */
   public void setHubDiscoveryVersion(Integer hubDiscoveryVersion);

   /**
    * This is redeclared with HubControlDeviceInfo so callers get the hub fields without a cast.
    */
   @Override
    public HubControlDeviceInfo getDeviceInfo();

    /**
     * Ask this device to identify itself.
     * @return True if successful (i.e. The device can do this feature)
     */
    public boolean ident();
}
