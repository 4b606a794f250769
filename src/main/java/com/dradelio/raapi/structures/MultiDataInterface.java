package com.dradelio.raapi.structures;

/**
 * An interface for a Ra structure that contains multiple data entries
 *
 *
 */
public interface MultiDataInterface {

    /**
     * Active and deleted are flags within each entry. MB1Mapping keeps both in byte 0.
     */
    public void setActive(boolean active);

    public boolean isActive();

    public void setDeleted(boolean deleted);

    public boolean isDeleted();

    /**
     * Get the byte that <code>isActive</code> and <code>setActive</code>
     * work on.
     * 
     * @return Byte containing active value
     */
    public int getActiveByte();
}
