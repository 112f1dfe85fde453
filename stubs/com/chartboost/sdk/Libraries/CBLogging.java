package com.chartboost.sdk.Libraries;

/** Stand-in for the Chartboost SDK's logging settings: how much the SDK logs. */
public class CBLogging {
	public enum Level {
		ALL
	}
}
