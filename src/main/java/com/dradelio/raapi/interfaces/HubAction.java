/*
 * Marks a HubItem as an action and keeps its item type out of JSON.
 */
package com.dradelio.raapi.interfaces;

import com.fasterxml.jackson.annotation.JsonIgnore;

public interface HubAction extends HubItem {
	@Override
	@JsonIgnore
	String getItemType();
}
