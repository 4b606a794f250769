/*
 * Mutable snapshot of CAN interface health: bus voltages, signal level, error counters, input
 * buffer count, temperature and supply voltage, plus running transmit and receive message counts.
 * The comStat field is a status byte. Eight read-only JSON properties decode its bits 0 through 7.
 * Those properties are written on serialization and ignored on input. The message counters have no
 * setters and change only through addMessageTx and addMessageRx.
 */
package com.dradelio.raapi.models;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CanState {
	private boolean valid;
	/**
	 * Both counters start at zero and change only through the add methods, so they count messages
	 * over this object's lifetime.
	 */
	private int messageCountTx = 0;
	private int messageCountRx = 0;
	private float rssiVoltage;
	private float canVcc;
	private float canH;
	private float canL;
	/**
	 * Status bits decoded by the flag getters below. For example, 0x24 (binary 100100) sets bit 2,
	 * so isTxWarn is true, and bit 5, so isTxBusOff is true; the other six flags read false.
	 */
	private int comStat;
	private int canInBufferCount;
	private int canRxErrCount;
	private int canTxErrCount;
	/**
	 * Boxed so a missing reading stays null rather than reading as zero.
	 */
	private Integer temperature;
	private float vdd;

	public boolean isValid() {
		return valid;
	}
	
	public void setValid(boolean valid) {
		this.valid = valid;
	}
	
	public int getMessageCountTx() {
		return messageCountTx;
	}
	
	/**
	 * A plain int increment, so after Integer.MAX_VALUE messages the count wraps to a negative
	 * value.
	 */
	public void addMessageTx() {
		this.messageCountTx++;
	}
	
	public int getMessageCountRx() {
		return messageCountRx;
	}
	
	public void addMessageRx() {
		this.messageCountRx++;
	}
	
	public float getRssiVoltage() {
		return rssiVoltage;
	}
	
	public void setRssiVoltage(float rssiVoltage) {
		this.rssiVoltage = rssiVoltage;
	}
	
	public float getCanVcc() {
		return canVcc;
	}
	
	public void setCanVcc(float canVcc) {
		this.canVcc = canVcc;
	}
	
	public float getCanH() {
		return canH;
	}
	
	public void setCanH(float canH) {
		this.canH = canH;
	}
	
	public float getCanL() {
		return canL;
	}
	
	public void setCanL(float canL) {
		this.canL = canL;
	}
	
	public int getComStat() {
		return comStat;
	}
	
	public void setComStat(int comStat) {
		this.comStat = comStat;
	}

	/**
	 * READ_ONLY means the flag is written to JSON from comStat, and any incoming value for it is
	 * ignored.
	 */
	@JsonProperty(access = JsonProperty.Access.READ_ONLY)
	public boolean isEWarn() {
		return (comStat & 0x01) == 1;
	}

	@JsonProperty(access = JsonProperty.Access.READ_ONLY)
	public boolean isRxWarn() {
		// Each flag shifts comStat right by its bit position and masks the lowest bit, so only
		// bits 0 to 7 are ever read and higher bits have no effect.
		return ((comStat >> 1) & 0x01) == 1;
	}

	@JsonProperty(access = JsonProperty.Access.READ_ONLY)
	public boolean isTxWarn() {
		return ((comStat >> 2) & 0x01) == 1;
	}

	@JsonProperty(access = JsonProperty.Access.READ_ONLY)
	public boolean isRxBusPassive() {
		return ((comStat >> 3) & 0x01) == 1;
	}

	@JsonProperty(access = JsonProperty.Access.READ_ONLY)
	public boolean isTxBusPassive() {
		return ((comStat >> 4) & 0x01) == 1;
	}

	@JsonProperty(access = JsonProperty.Access.READ_ONLY)
	public boolean isTxBusOff() {
		return ((comStat >> 5) & 0x01) == 1;
	}

	@JsonProperty(access = JsonProperty.Access.READ_ONLY)
	public boolean isRxBufferOverflow() {
		return ((comStat >> 6) & 0x01) == 1;
	}

	@JsonProperty(access = JsonProperty.Access.READ_ONLY)
	public boolean isFifoNotEmpty() {
		// Bit 7, the highest decoded bit. A comStat of 0x80 makes only this flag true.
		return ((comStat >> 7) & 0x01) == 1;
	}

	public int getCanInBufferCount() {
		return canInBufferCount;
	}
	
	public void setCanInBufferCount(int canInBufferCount) {
		this.canInBufferCount = canInBufferCount;
	}
	
	public int getCanRxErrCount() {
		return canRxErrCount;
	}
	
	public void setCanRxErrCount(int canRxErrCount) {
		this.canRxErrCount = canRxErrCount;
	}
	
	public int getCanTxErrCount() {
		return canTxErrCount;
	}
	
	public void setCanTxErrCount(int canTxErrCount) {
		this.canTxErrCount = canTxErrCount;
	}
	
	/**
	 * Returns null when no temperature has been set.
	 */
	public Integer getTemperature() {
		return temperature;
	}
	
	public void setTemperature(Integer temperature) {
		this.temperature = temperature;
	}
	
	public float getVdd() {
		return vdd;
	}
	
	public void setVdd(float vdd) {
		this.vdd = vdd;
	}
}
