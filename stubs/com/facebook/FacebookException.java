package com.facebook;

/** Stand-in for the Facebook SDK's FacebookException: why a login, share or invite failed. */
public class FacebookException extends RuntimeException {
	public FacebookException(String message) {
		super(message);
	}
}
