/*
 * JSON holder for the reply data of a CAN send-and-receive exchange, read and written under the
 * "replyData" property.
 */
package com.dradelio.raapi.models;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.dradelio.action.RActionReplyData;

public class CanSendAndReceiveReply {
	@JsonProperty("replyData")
	private RActionReplyData replyData;

	public RActionReplyData getReplyData() {
		return replyData;
	}

	public void setReplyData(RActionReplyData replyData) {
		this.replyData = replyData;
	}
}
