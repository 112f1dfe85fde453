package com.amazon.ags.api;

/** Stand-in for GameCircle's initialize callback: hears whether the service became ready. */
public interface AmazonGamesCallback {
	void onServiceNotReady(AmazonGamesStatus status);

	void onServiceReady(AmazonGamesClient client);
}
