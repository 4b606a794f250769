/*
 * JSON message that reports progress of an operation identified by a uuid string. It carries a
 * message type plus an integer value, text, or both. The no-argument constructor and setters let
 * JSON reading fill an instance. The three other constructors leave whichever of value and text
 * they do not take as null.
 */
package com.dradelio.raapi.models;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.dradelio.raapi.enums.HubProgressMessageType;

public class HubProgressMessage {
	@JsonProperty("uuid")
	private String uuid;
	
	@JsonProperty("messageType")
	private HubProgressMessageType messageType;
	
	@JsonProperty("value")
	private Integer value;
	
	@JsonProperty("text")
	private String text;
	
	/**
	 * Lets Jackson create an empty instance before filling the annotated fields.
	 */
	public HubProgressMessage() {
		
	}
	
	/**
	 * Numeric form; text stays null.
	 */
	public HubProgressMessage(String uuid, HubProgressMessageType progressMessageType, Integer value) {
		this.uuid = uuid;
		this.messageType = progressMessageType;
		this.value = value;
	}
	
	/**
	 * Text-only form; value stays null.
	 */
	public HubProgressMessage(String uuid, HubProgressMessageType progressMessageType, String text) {
		this.uuid = uuid;
		this.messageType = progressMessageType;
		this.text = text;
	}
	public HubProgressMessage(String uuid, HubProgressMessageType progressMessageType, Integer value, String text) {
		this.uuid = uuid;
		this.messageType = progressMessageType;
		this.value = value;
		this.text = text;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public HubProgressMessageType getMessageType() {
		return messageType;
	}

	public void setMessageType(HubProgressMessageType messageType) {
		this.messageType = messageType;
	}

	public Integer getValue() {
		return value;
	}

	public void setValue(Integer value) {
		this.value = value;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
	
}
