/*
 * JSON options block held by RootInfo: a timezone string plus two free-form maps under "rako" and
 * "lan", each null until set. The setters store the given map itself, so later changes made
 * through the caller's reference show through here and in serialized output.
 */
package com.dradelio.raapi.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

public class RootInfoOptionsMap {
	@JsonProperty("timezone")
	private String timezone;

	@JsonProperty("rako")
	private Map<String, Object> rako;

	@JsonProperty("lan")
	private Map<String, Object> lan;

	public String getTimezone() {
		return timezone;
	}

	public void setTimezone(String timezone) {
		this.timezone = timezone;
	}

	public Map<String, Object> getRako() {
		return rako;
	}

	public void setRako(final Map<String, Object> rako) {
		this.rako = rako;
	}

	public Map<String, Object> getLan() {
		return lan;
	}

	public void setLan(final Map<String, Object> lan) {
		this.lan = lan;
	}
}
