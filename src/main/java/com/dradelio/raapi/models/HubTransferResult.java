package com.dradelio.raapi.models;

/**
 * Result of a hub transfer task.
 */
public class HubTransferResult {
}
