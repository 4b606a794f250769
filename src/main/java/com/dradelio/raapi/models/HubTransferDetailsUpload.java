/*
 * Upload variant of HubTransferDetails that carries the raw bytes to send under the JSON property
 * "uploadData", which Jackson writes as Base64 text.
 */
package com.dradelio.raapi.models;

import com.fasterxml.jackson.annotation.JsonProperty;

public class HubTransferDetailsUpload extends HubTransferDetails {
	@JsonProperty(value = "uploadData")
	private byte[] uploadData;

	public byte[] getUploadData() {
		return uploadData;
	}

	public void setUploadData(byte[] uploadData) {
		this.uploadData = uploadData;
	}
}
