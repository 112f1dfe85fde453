package com.tapjoy;

/** Stand-in for the Tapjoy SDK's TJConnectListener: told whether connecting worked. */
public interface TJConnectListener {
	void onConnectSuccess();

	void onConnectFailure();
}
