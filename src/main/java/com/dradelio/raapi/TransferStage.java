package com.dradelio.raapi;

/**
 * Where a transfer item is on its way, with the status text shown for it.
 */
public enum TransferStage {
    WAITING("Waiting"),
    SUCCESS("Success"),
    FAILURE("Failure"),
    CANCELLED("Cancelled"),
    VERIFYING_WAITING("Waiting to Verify"),
    REPEAT("Repeat"),
    VERIFY_REPEAT("Verify Repeat");

    private final String friendlyName;

    private TransferStage(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    /**
     * @return the status text shown for this stage
     */
    public String getFriendlyName() {
        return friendlyName;
    }

    /**
     * @return true once nothing more will happen to the item
     */
    public boolean isComplete() {
        // VERIFYING_WAITING, REPEAT and VERIFY_REPEAT are not complete; only success, failure and
        // cancellation end an item.
        return this == SUCCESS || this == FAILURE || this == CANCELLED;
    }
}
