/*
 * Marker subtype of HubAction for output actions; it adds no members.
 */
package com.dradelio.raapi.interfaces;

public interface HubActionOutput extends HubAction {
}
