/** Stand-in for the Tapjoy SDK's TJVideoListener: told when a video starts, fails or plays to its end. */
package com.tapjoy;

public interface TJVideoListener {
	void onVideoStart();

	void onVideoError(int errorCode);

	void onVideoComplete();
}
