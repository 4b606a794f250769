package com.dradelio.action;

/**
 * An action whose payload size is set from the received data rather than
 * being fixed, so short payloads are not rejected.
 */
public interface RActionArbitraryByteCount {
    /**
     * RActionCan skips its minimum-length check for these actions. ActionHandler sets this count
     * to the received length.
     */
    public void setByteCount(int byteCount);
}
