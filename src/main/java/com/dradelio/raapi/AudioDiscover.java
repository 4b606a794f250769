/*
 * Exposes a device host, and a friendly name whose fetch can throw IOException.
 */
package com.dradelio.raapi;

import java.io.IOException;

public interface AudioDiscover {
	public String getFriendlyName() throws IOException;
	public String getHost();
}
