package com.dradelio.raapi;

/**
 * Direction of a transfer: to the device (upload) or from it (download).
 */
public enum TransferType {
    UPLOAD,
    DOWNLOAD;

    public boolean isUpload() {
        // DOWNLOAD is the only other value, so false means download.
        return this == UPLOAD;
    }
}
