/*
 * Declares loading and storing the whole list of transfer items.
 */
package com.dradelio.raapi;

import java.util.List;

public interface TransferItemsDb {

	List<TransferItem> getTransferItems();

	void storeTransferItems(List<TransferItem> transferItems);

}
