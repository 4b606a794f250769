/*
 * JSON description of a hub: identity, company and product, version, build date, setup status, an
 * options block, and free-form maps for house, I/O, hardware, activity and extra details. Most
 * properties are plain fields with getters and setters. Two are computed whenever they are read.
 * dateString formats dateMs through JavascriptParseableDate. date breaks the hub's current local
 * clock into parts and adds the default zone's offset. The maps and the options object are stored
 * as given.
 */
package com.dradelio.raapi.models;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.dradelio.raapi.enums.ProductType;
import com.dradelio.raapi.helpers.JavascriptParseableDate;

import java.time.LocalDateTime;
import java.time.temporal.ChronoField;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

public class RootInfo {
	
	@JsonProperty("hubId")
	private String hubId;
	
	@JsonProperty("company")
	private String company;
	
	@JsonProperty("product")
	private String product;
	
	@JsonProperty("productType")
	private ProductType productType;
	
	@JsonProperty("version")
	private String version;
	
	/**
	 * Primitive, so it reads 0 when never set, unlike the boxed dateMs.
	 */
	@JsonProperty("versionRaw")
	private long versionRaw;
	
	/**
	 * Milliseconds since the epoch. It is boxed so it can be absent, and then getDateString
	 * returns null.
	 */
	@JsonProperty("dateMs")
	private Long dateMs;
	
	@JsonProperty("wizardRequired")
	private boolean wizardRequired;

	/**
	 * Free-form map written as a nested JSON object; this class does not interpret its contents,
	 * and the same holds for hubIo, hardware, activity and extraInfo.
	 */
	@JsonProperty("house")
	private Map<String, Object> house;
	
	@JsonProperty("optionsMap")
	private RootInfoOptionsMap optionsMap;

	@JsonProperty("hubIo")
	private Map<String, Object> hubIo;
	
	@JsonProperty("hardware")
	private Map<String, Object> hardware;
	
	@JsonProperty("activity")
	private Map<String, Object> activity;

	@JsonProperty("extraInfo")
	private Map<String, Object> extraInfo;

	public String getHubId() {
		return hubId;
	}

	public void setHubId(String hubId) {
		this.hubId = hubId;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getProduct() {
		return product;
	}

	public void setProduct(String product) {
		this.product = product;
	}

	public ProductType getProductType() {
		return productType;
	}

	public void setProductType(ProductType productType) {
		this.productType = productType;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public long getVersionRaw() {
		return versionRaw;
	}

	public void setVersionRaw(long versionRaw) {
		this.versionRaw = versionRaw;
	}

	public Long getDateMs() {
		return dateMs;
	}

	public void setDateMs(Long date) {
		this.dateMs = date;
	}

	/**
	 * READ_ONLY: written to JSON and ignored on input. It formats through the legacy Date path, so
	 * the offset shown is the default zone captured at JavascriptParseableDate's last updateZone
	 * call.
	 */
	@JsonProperty(value = "dateString", access = JsonProperty.Access.READ_ONLY)
	public String getDateString() {
		return dateMs != null ? JavascriptParseableDate.dateToString(new Date(dateMs)) : null;
	}

	/**
	 * Rebuilt from the system clock on every call, so each serialization reports the hub's local
	 * time at that moment rather than any stored value.
	 */
	@JsonProperty("date")
	public Map<String, Integer> getDate() {
		Map<String, Integer> dateObject = new HashMap<>();
		LocalDateTime now = LocalDateTime.now();
		dateObject.put("year", now.getYear());
		// Months run 1 to 12 here, not 0 to 11.
		dateObject.put("month", now.getMonthValue());
		dateObject.put("day", now.getDayOfMonth());
		dateObject.put("hour", now.getHour());
		dateObject.put("minute", now.getMinute());
		dateObject.put("second", now.getSecond());
		// Milliseconds within the current second, from 0 to 999.
		dateObject.put("millisecond", now.get(ChronoField.MILLI_OF_SECOND));
		// Offset of the default zone at this instant, including any daylight saving. A zone one
		// hour ahead of UTC gives 3600000, and one hour behind gives -3600000.
		dateObject.put("timezoneOffsetMs", TimeZone.getDefault().getOffset(System.currentTimeMillis())); //in milli seconds

		return dateObject;
	}

	public boolean isWizardRequired() {
		return wizardRequired;
	}

	public void setWizardRequired(boolean wizardRequired) {
		this.wizardRequired = wizardRequired;
	}

	public Map<String, Object> getHouse() {
		return house;
	}

	public void setHouse(Map<String, Object> house) {
		this.house = house;
	}

	public RootInfoOptionsMap getOptionsMap() {
		return optionsMap;
	}

	public void setOptionsMap(RootInfoOptionsMap optionsMap) {
		this.optionsMap = optionsMap;
	}

	public Map<String, Object> getHubIo() { return hubIo; }

	public void setHubIo(Map<String, Object> hubIo) { this.hubIo = hubIo; }

	public Map<String, Object> getHardware() {
		return hardware;
	}

	public void setHardware(Map<String, Object> hardware) {
		this.hardware = hardware;
	}
	
	public Map<String, Object> getActivity() {
		return activity;
	}
	
	public void setActivity(Map<String, Object> activity) {
		this.activity = activity;
	}

	public Map<String, Object> getExtraInfo() {
		return extraInfo;
	}

	public void setExtraInfo(Map<String, Object> extraInfo) {
		this.extraInfo = extraInfo;
	}
}
