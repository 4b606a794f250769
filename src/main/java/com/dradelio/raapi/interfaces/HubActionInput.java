/*
 * Marker subtype of HubAction for input actions; it adds no members.
 */
package com.dradelio.raapi.interfaces;

public interface HubActionInput extends HubAction {
}
