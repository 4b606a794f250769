/*
 * Callback pair for a House project being loaded or closed.
 */
package com.dradelio.raapi.events;

import com.dradelio.raapi.House;

public interface REventProject {
	void projectLoaded(House house);
	void projectClosed();
}
