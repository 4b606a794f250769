/*
 * An IOException whose message always names a wired network fault.
 */
package com.dradelio.raapi;

import java.io.IOException;

public class CanBusyException extends IOException {

	private static final long serialVersionUID = 768047823478541784L;

	public CanBusyException() {
		super("'Rako wired network' Fault.");
	}

}
