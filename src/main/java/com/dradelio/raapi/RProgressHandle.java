package com.dradelio.raapi;

/**
 * Receives the progress of a long running job.
 */
public interface RProgressHandle {
}
