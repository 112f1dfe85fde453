/** Stand-in for the Tapjoy SDK's TJActionRequest: a purchase or reward that content asks the app for. */
package com.tapjoy;

public class TJActionRequest {
	/** The stand-in's content asks for nothing, so there is nothing to finish. */
	public void completed() {
	}
}
