/*
 * Narrows the inherited getDeviceInfo return type to BridgeWebAppConfig.
 */
package com.dradelio.raapi;

import com.dradelio.raapi.structures.BridgeWebAppConfig;

public interface BridgeControlDevice extends TcpControlDevice{
	@Override
	BridgeWebAppConfig getDeviceInfo();
}
