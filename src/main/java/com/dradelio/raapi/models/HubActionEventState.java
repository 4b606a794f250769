/*
 * Lifecycle stage of a HubActionEvent: started or completed.
 */
package com.dradelio.raapi.models;

public enum HubActionEventState {
    STARTED,
    COMPLETED
}
