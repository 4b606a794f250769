/*
 * Records one occurrence of a hub action: the action, its direction, a source name and source
 * UUID, an event time, and a random UUID per instance, with optional key/value extras and a
 * started or completed state. The action, direction, source, time and UUIDs are final. Extras,
 * state and a cached JSON string stay mutable. The cached string is never computed here: callers
 * store it with setJsonString and read it back with getJsonString, and nothing here refreshes it
 * when extras or state change.
 */
package com.dradelio.raapi.models;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.dradelio.action.ActionDirection;
import com.dradelio.raapi.interfaces.HubAction;

import java.util.Date;
import java.util.UUID;

public class HubActionEvent {
	private final UUID uuid;
	private final Date time;
	private final HubAction action;
	private HubActionExtras extras;
	private final ActionDirection direction;
	private final String source;
	private final UUID sourceUuid;
	
	private HubActionEventState state;
	
	@JsonIgnore
	private String _jsonValueCache;

	/**
	 * Only here for reading back from JSON.
	 */
	private HubActionEvent() {
		// Everything ends up null except uuid and time, which the delegated constructor fills with
		// a random UUID and the current time.
		this(null, null, null, null, null);
	}

	public HubActionEvent(HubAction action, HubActionExtras extras, ActionDirection direction, String source, UUID sourceUuid) {
		this.action = action;
		this.extras = extras;
		this.direction = direction;
		this.source = source;
		this.uuid = UUID.randomUUID();
		this.time = new Date();
		this.sourceUuid = sourceUuid;
	}

	/**
	 * Same as the five-argument form, but the caller supplies the event time, which is stored as
	 * given, even when null.
	 */
	public HubActionEvent(HubAction action, HubActionExtras extras, ActionDirection direction, String source, Date date, UUID sourceUuid) {
		this.time = date;
		this.action = action;
		this.extras = extras;
		this.direction = direction;
		this.source = source;
		this.uuid = UUID.randomUUID();
		this.sourceUuid = sourceUuid;
	}
	
	public HubAction getAction() {
		return action;
	}
	
	public HubActionExtras getExtras() {
		return extras;
	}
	
	/**
	 * Creates the extras holder on first use, so an event built with null extras can still take
	 * items. The actionEvent argument is not read. A repeated key replaces its earlier value.
	 */
	public void addExtra(HubActionEvent actionEvent, String key, String value) {
		if (this.extras == null) {
			this.extras = new HubActionExtras();
		}
		this.extras.addItem(key, value);
	}
	
	public ActionDirection getDirection() {
		return direction;
	}
	
	public Date getTime() {
		return time;
	}
	
	public String getSource() {
		return source;
	}
	
	public UUID getUuid() {
		return uuid;
	}
	
	public UUID getSourceUuid() {
		return sourceUuid;
	}
	
	public HubActionEventState getState() {
		return state;
	}
	
	public void setState(HubActionEventState state) {
		this.state = state;
	}

	@JsonIgnore
	public String getJsonString() {
		return _jsonValueCache;
	}

	@JsonIgnore
	public void setJsonString(String jsonValue) {
		this._jsonValueCache = jsonValue;
	}
}
