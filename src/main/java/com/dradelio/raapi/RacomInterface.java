package com.dradelio.raapi;

import com.dradelio.action.RActionAk;
import com.dradelio.raapi.structures.NfcDeviceInfo;

import java.io.IOException;
import java.net.Inet4Address;
import java.util.List;

/**
 * Full control-device API. It adds discovery, connection and status calls to the upload, download
 * and send calls inherited from RacomInterfaceBasic.
 */
public interface RacomInterface extends RacomInterfaceBasic {
    /**
     * Scans and finds the control device(s)
     *
     * @return the control devices found
     */
    List<ControlDevice> findControlDevices();

    /**
     * Failures come back as the checked ControlDeviceException, not IOException, so callers need a
     * separate catch for this call.
     */
    List<RActionAk> areYouThere(Device device) throws ControlDeviceException;

    /**
     * Force a device disconnect
     *
     * @param controlDevice
     */
    void disconnect(ControlDevice controlDevice);

    /**
     * @param controlDevice
     * @return true = connected
     */
    boolean connect(ControlDevice controlDevice);

    /**
     * Returns the devices already held. findControlDevices is the call that scans for them.
     */
    public List<ControlDevice> getControlDevices();

    /**
     * Get the communications device version
     *
     * @return
     * @throws IOException
     */
    byte[] getCommDeviceVersion() throws IOException;

    Object getLookupAsObject();

    ControlDevice getPrimaryDevice();

    void checkControlDevice(ControlDevice cd) throws IOException;

    /**
     * Talks to the device, so an unreachable device surfaces as IOException rather than as a
     * status value.
     */
    DeviceStatus getDeviceOnline(Device device) throws IOException;

    DeviceStatus getOnlineNfc(Device device, NfcDeviceInfo nfcDeviceInfo);

    ControlDevice getCapableDevice(ControlDeviceAbility controlDeviceAbility);

    boolean notConnected(ControlDeviceAbility controlDeviceAbility);

    boolean notConnectedToDevice(Device device);

    /**
     * Get a connected control device
     *
     * @param capableCommDevice - can be null
     * @return null if none found
     */
    ControlDevice getCapableConnectedDevice(
            ControlDeviceAbility capableCommDevice);

    ControlDeviceCommands getConnectedCommandsDevice();

    void setPrimaryDevice(ControlDevice realDevice);

    int totalSize(Device device);

    /**
     * Set the progress monitor
     *
     * @param handle
     */
    void setProgressMonitor(RProgressHandle handle);

    /**
     * Find which control device can read channels
     *
     * @param cds
     * @throws IOException
     */
    void findBridgeControlDevice(List<ControlDevice> cds) throws IOException;

    /**
     * Takes boxed Integer values, so null can be passed in; the signature alone does not say how
     * null is treated.
     */
    void updateHouseNumber(Integer oldA, Integer newA)
            throws IOException;

    String getCurrentNfcId() throws IOException;

    ControlDevice findRealDevice(Device devEx);

    ControlDeviceNfc getConnectedNfcDevice();

    ControlDeviceWired getConnectedWiredDevice();

    List<AudioDiscover> discoverSonosDevices() throws IOException;

    /**
     * Add an address for the finder to discover
     *
     * @param ia4
     */
    void addCustomBridge(Inet4Address ia4);
}
