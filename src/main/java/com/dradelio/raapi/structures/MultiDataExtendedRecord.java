package com.dradelio.raapi.structures;

/**
 * For records split across entries, where a continuation entry carries only the data beyond the
 * base structure.
 */
public interface MultiDataExtendedRecord  {

    /**
     * Gets the flag stating if this record is an extended record or one that
     * holds the remaining data.
     *
     * @return ContinuationRecord TRUE if this record only holds data outside
     * that described in the base structure
     */
    boolean isContinuationRecord();

    /**
     * Sets the flag stating if this record is an extended record or one that
     * holds the remaining data.
     *
     * @param val
     */
    void setContinuationRecord(boolean val);

    boolean isSendNext();

    void setSendNext(boolean sendNext);
}
