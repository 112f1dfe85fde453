/** Stand-in for the Chartboost SDK's errors: why an ad failed to load, or a click failed to record. */
package com.chartboost.sdk.Model;

public class CBError {
	public enum CBImpressionError {
		NOT_STARTED
	}

	/** The stand-in records no clicks, so no click fails. */
	public enum CBClickError {
	}
}
