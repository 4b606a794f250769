package com.dradelio.raapi.models;

/**
 * Details of a transfer the hub performs.
 */
public class HubTransferDetails {
}
