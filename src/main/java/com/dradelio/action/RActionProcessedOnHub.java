package com.dradelio.action;

/**
 * Marks a RAction as one that is primarily used to communicate with & report to
 * the situation on a RaHub.
 */
public interface RActionProcessedOnHub extends RAction {
}
