/*
 * Download variant of HubTransferDetails; it adds nothing to its parent.
 */
package com.dradelio.raapi.models;

public class HubTransferDetailsDownload extends HubTransferDetails {
}
