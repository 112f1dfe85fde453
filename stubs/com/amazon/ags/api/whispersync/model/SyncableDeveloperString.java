/** Stand-in for a Whispersync developer string: a local value and a cloud value, each with the time it was set. */
package com.amazon.ags.api.whispersync.model;

public class SyncableDeveloperString {
	private String value = null;
	private long timestamp = 0;
	private String cloudValue = null;
	private long cloudTimestamp = 0;

	public void setValue(String value) {
		this.value = value;
		timestamp = System.currentTimeMillis();
	}

	/** The cloud copy as uploaded, by a flush or (in a test) by another device. */
	public void setCloudValue(String value) {
		cloudValue = value;
		cloudTimestamp = System.currentTimeMillis();
	}

	public String getValue() {
		return value;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public String getCloudValue() {
		return cloudValue;
	}

	public long getCloudTimestamp() {
		return cloudTimestamp;
	}
}
