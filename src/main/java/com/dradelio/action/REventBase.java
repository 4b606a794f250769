package com.dradelio.action;

/**
 * Tagging / marker interface for events.
 */
public interface REventBase {

}
