/*
 * Pairs a transfer's UUID with the CompletableFuture that will hold its HubTransferResult. The
 * UUID is fixed at construction, either random or supplied. The future stays null until setFuture
 * is called.
 */
package com.dradelio.raapi.models;

import java.util.UUID;
import java.util.concurrent.CompletableFuture;

public class HubTransferTask {
	private final UUID uuid;
	private CompletableFuture<HubTransferResult> future;
	
	public HubTransferTask() {
		this.uuid = UUID.randomUUID();
	}
	
	public HubTransferTask(UUID uuid) {
		this.uuid = uuid;
	}

	public UUID getUuid() {
		return uuid;
	}

	public CompletableFuture<HubTransferResult> getFuture() {
		return future;
	}

	public void setFuture(CompletableFuture<HubTransferResult> future) {
		this.future = future;
	}
}
