/*
 * Base contract for hub items: a type and descriptions, either returned or appended to a caller's
 * StringBuilder.
 */
package com.dradelio.raapi.interfaces;

import com.fasterxml.jackson.annotation.JsonIgnore;

public interface HubItem {
	@JsonIgnore
	String getItemType();
	
	@JsonIgnore
	void getItemDescription(StringBuilder builder);
	
	String getDescription();
	
	void getDescription(StringBuilder builder);
}
