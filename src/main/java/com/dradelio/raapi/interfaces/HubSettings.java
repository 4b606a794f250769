/*
 * Empty abstract base class for hub settings types to extend.
 */
package com.dradelio.raapi.interfaces;

public abstract class HubSettings {
}
