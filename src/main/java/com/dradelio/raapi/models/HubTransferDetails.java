package com.dradelio.raapi.models;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

/**
 * Details of a transfer the hub performs.
 */
@JsonSerialize
public class HubTransferDetails {
}
