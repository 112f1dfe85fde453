package com.tapjoy;

/** Stand-in for the Tapjoy SDK's TJVideoListener: told when a video starts, fails or plays to its end. */
public interface TJVideoListener {
	void onVideoStart();

	void onVideoError(int errorCode);

	void onVideoComplete();
}
