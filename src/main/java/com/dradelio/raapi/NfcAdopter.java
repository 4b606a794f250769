package com.dradelio.raapi;

/**
 * A project device that is programmed over NFC.
 */
public interface NfcAdopter {

    /**
     * @return the uid of the NFC tag the device was adopted with, null when none
     */
    String getNfcUid();
}
