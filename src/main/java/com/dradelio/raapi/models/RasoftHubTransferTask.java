/*
 * Pairs a transfer's UUID with the CompletableFuture that will hold its RasoftHubTransferResult.
 * The UUID is fixed at construction, random or supplied. The future stays null until setFuture is
 * called.
 */
package com.dradelio.raapi.models;

import java.util.UUID;
import java.util.concurrent.CompletableFuture;

public class RasoftHubTransferTask {
	private final UUID uuid;
	private CompletableFuture<RasoftHubTransferResult> future;
	
	public RasoftHubTransferTask() {
		this.uuid = UUID.randomUUID();
	}
	
	public RasoftHubTransferTask(UUID uuid) {
		this.uuid = uuid;
	}

	public UUID getUuid() {
		return uuid;
	}

	public CompletableFuture<RasoftHubTransferResult> getFuture() {
		return future;
	}

	public void setFuture(CompletableFuture<RasoftHubTransferResult> future) {
		this.future = future;
	}
}
