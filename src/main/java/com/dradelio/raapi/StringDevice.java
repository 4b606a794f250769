package com.dradelio.raapi;

import java.io.IOException;

/**
 * Interface for a string device
 *
 *
 */
public interface StringDevice {

	/**
	 * Get the next string
	 *
	 * @return
	 */
	public String receiveString();

	/**
	 * Get the next string with blocking
	 *
	 * @param blocking
	 * @return
	 */
	public abstract String receiveString(int blocking);

	/**
	 * Send a string to the device
	 *
	 * @param toSend
	 * @return if we sent anything
	 * @throws IOException
	 */
	public abstract boolean sendString(String toSend) throws IOException;

}
