/*
 * Hub item identified by a UUID and carrying an editable title.
 */
package com.dradelio.raapi.interfaces;

import java.util.UUID;

public interface HubItemIdx extends HubItem {
	UUID getUuid();
	
	String getTitle();
	void setTitle(String title);
}
