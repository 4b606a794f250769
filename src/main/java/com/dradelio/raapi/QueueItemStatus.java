package com.dradelio.raapi;

/**
 * Status of an item in a queue, as shown to the user.
 */
public interface QueueItemStatus {

    /**
     * When true, getFailureReason returns null.
     */
    boolean isSuccess();

    String getStatusText();

    /**
     * @return why the item failed, null when it did not
     */
    String getFailureReason();
}
