package com.tapjoy;

/** Stand-in for the Tapjoy SDK's TJActionRequest: a purchase or reward that content asks the app for. */
public class TJActionRequest {
	/** The stand-in's content asks for nothing, so there is nothing to finish. */
	public void completed() {
	}
}
