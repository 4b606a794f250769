package com.dradelio.raapi.models;

/**
 * Result of a Rasoft hub transfer task.
 */
public class RasoftHubTransferResult {
}
