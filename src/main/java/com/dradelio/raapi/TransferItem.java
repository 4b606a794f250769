/*
 * Tracks one queued transfer's live state on top of the TransferItemBasic description: queue
 * position, stage, progress, pause, skip, cancel, failure reason and a repeat counter. setStage is
 * the hub; it stamps lastTime, adjusts progress or the counter for some stages and fires a
 * PROP_STAGE event to listeners. getPossibleTransferOptions asks a RacomTransfer helper about each
 * location and caches the answer.
 */
package com.dradelio.raapi;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.HashSet;
import java.util.Set;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlTransient;

/**
 * Class to hold a transfer to perform to a device
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class TransferItem extends TransferItemBasic implements QueueItemStatus {

	private long queueIndex;
	
	private TransferStage stage = TransferStage.WAITING;

	/**
	 * Starts at -1 and is left out of XML, so a reloaded item is back at -1.
	 */
	@XmlTransient
	private int progress = -1;

	private boolean paused = false;

	@XmlTransient
	private boolean userCancelled;

	private String failureReason;

	private final transient PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

	/**
	 * Null means not yet computed; the first successful getPossibleTransferOptions call fills it,
	 * and nothing in this class resets it.
	 */
	@XmlTransient
	private Set<TransferOption> transferOptionsCache = null;

	private boolean skipped = false;

	private int repeatCount = 0;

	@Override
	public boolean isSuccess() {
		return TransferStage.SUCCESS.equals(stage);
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	public int getProgress() {
		return progress;
	}

	public void setQueueIndex(long queueIndex) {
		this.queueIndex = queueIndex;
	}
	
	public long getQueueIndex() {
		return queueIndex;
	}

	public TransferStage getStage() {
		return stage;
	}

	/**
	 * The timestamp updates even when the stage is null or unchanged.
	 */
	public void setStage(TransferStage stage) {
		this.lastTime = System.currentTimeMillis();

		// A null stage skips the switch, since switching on a null enum throws
		// NullPointerException.
		if (null != stage) {
			switch (stage) {
			case VERIFYING_WAITING:
				repeatCount = 0;
				break;
			case FAILURE:
				// FAILURE sets progress to 1 and SUCCESS to 100; the three repeat and verify
				// stages reset the counter to 0.
				progress = 1;
				break;
			case SUCCESS:
				progress = 100;
				break;
			case REPEAT:
				repeatCount = 0;
				break;
			case VERIFY_REPEAT:
				repeatCount = 0;
				break;
			default:
				break;
			}
		}

		TransferStage oldStage = this.stage;
		this.stage = stage;
		// Fired after the field changes; PropertyChangeSupport sends nothing when the old and new
		// stage are equal and non-null.
		propertyChangeSupport.firePropertyChange("PROP_STAGE", oldStage, stage);
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		propertyChangeSupport.addPropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		propertyChangeSupport.removePropertyChangeListener(listener);
	}
	
	public boolean isPaused() {
		return paused;
	}

	public void setPaused(boolean paused) {
		this.paused = paused;
	}

	public Set<TransferOption> getPossibleTransferOptions(RacomTransfer helper) throws TransferFailException {
		Set<TransferOption> possibleOptions = new HashSet<TransferOption>();

		// Writes AUTO into the inherited field, so this query also changes the item's option.
		if (option == null) {
			option = TransferOption.AUTO;
		}

		if (transferOptionsCache == null) {
			for (TransferLocation tl : getLocations()) {
				try {
					// Adds one option per location, and the set merges duplicates. A
					// SkippedTranferException adds nothing for that location. A
					// TransferFailException stops the loop before the cache is filled.
					TransferOption possibleOption = helper.getPossibleOptions(getTransferType().isUpload(), getRoomChannels(), tl, option);
					possibleOptions.add(possibleOption);
				} catch (SkippedTranferException e) {
				}
			}
			transferOptionsCache = possibleOptions;
		}
		return transferOptionsCache;
	}

	@Override
	public String getStatusText() {
		// Checked in order: paused, null stage, failure reason, then stage name. For example, a
		// paused failed item shows Paused.
		if (paused) {
			return "Paused";
		}
		if (stage == null) {
			return "Unknown";
		}

		if (failureReason != null) {
			return failureReason;
		}
		return stage.getFriendlyName();
	}

	public boolean isComplete() {
		if (stage == null) {
			return false;
		}
		return stage.isComplete();
	}

	public int getRepeatCount() {
		return repeatCount;
	}

	public void increaseRepeatCount() {
		repeatCount++;
	}

	public void decreaseRepeatCount() {
		repeatCount--;
	}

	public void setFailureReason(String reason) {
		this.failureReason = reason;
	}

	public void setFailureReason(String reason, Throwable e) {
		if (e != null) {
			// Appends the throwable's localized message, so "Write failed" with cause "timeout"
			// becomes "Write failed: timeout".
			setFailureReason(reason + ": " + e.getLocalizedMessage());
		} else {
			setFailureReason(reason);
		}
	}

	@Override
	public String getFailureReason() {
		return failureReason;
	}

	public void userCancelled() {
		// The reason is set before the stage, so PROP_STAGE listeners already see it;
		// userCancelled is set after the event fires.
		setFailureReason("User Cancelled");
		setStage(TransferStage.CANCELLED);
		userCancelled = true;
	}

	public boolean isUserCancelled() {
		return userCancelled;
	}

	public boolean isSkipped() {
		return skipped;
	}

	public void setSkipped(boolean skipped) {
		this.skipped = skipped;
	}

	public void setFailed(String reason, Throwable e) {
		setFailureReason(reason, e);
		setStage(TransferStage.FAILURE);

	}

	public Boolean shouldShow() {
		// NFC transfers always show; other transfers follow the noBackground flag.
		if (TransferOption.NFC.equals(option)) {
			return true;
		}

		return isNoBackground();
	}

    @Override
    public TransferItem clone() throws CloneNotSupportedException {
        // super.clone supplies a new locations list; every other field here is a shallow copy.
        // That includes the PropertyChangeSupport and transferOptionsCache, which the clone shares
        // with this item.
        TransferItem item = (TransferItem) super.clone();
        item.queueIndex = this.queueIndex;
        item.stage = this.stage;
        item.progress = this.progress;
        item.paused = this.paused;
        item.failureReason = this.failureReason;
        return item;
    }
}
