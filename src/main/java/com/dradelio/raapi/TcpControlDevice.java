/*
 * Declares a control device reached over TCP/IP. It covers the device's address, its given and
 * discovered names, MAC address, current user and password flag, and device info that
 * updateDeviceInfo refreshes. Only getType is declared to throw IOException.
 */
package com.dradelio.raapi;

import com.dradelio.raapi.interfaces.TcpControlDeviceInfo;

import java.io.IOException;
import java.net.InetAddress;

/**
 * Control device - connects via TCP/IP to a device on the network
 *
 */
public interface TcpControlDevice extends ControlDevice {

	VersionType getType() throws IOException;

	String getName();

	String getDiscoveredName();

	Boolean getActive();

	void setAddress(InetAddress address);

	InetAddress getAddress();

	String getAddressString();

	String getDescription();

	String getInUseBy();

	boolean isPasswordProtected();

	void setDiscoveredName(String inName);

	void setMacAddress(String inMac);

	String getMacAddress();

	void setInUseBy(String inInUseBy);

	void updateDeviceInfo();

	void setPasswordProtected(boolean isPasswordProtected);

	TcpControlDeviceInfo getDeviceInfo();

}
