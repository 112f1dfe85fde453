/**
 * Stand-in for the Facebook SDK's AccessTokenTracker: told on the main looper when the current
 * token changes, until stopped.
 */
package com.facebook;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public abstract class AccessTokenTracker {
	private static final List<AccessTokenTracker> tracking = new ArrayList<AccessTokenTracker>();

	/**
	 * Unlike the Facebook SDK, this constructor does not throw when FacebookSdk was never
	 * initialized.
	 */
	public AccessTokenTracker() {
		tracking.add(this);
	}

	protected abstract void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken);

	public void stopTracking() {
		tracking.remove(this);
	}

	static void changed(final AccessToken oldToken, final AccessToken newToken) {
		for (final AccessTokenTracker tracker : new ArrayList<AccessTokenTracker>(tracking)) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				public void run() {
					if (tracking.contains(tracker)) {
						tracker.onCurrentAccessTokenChanged(oldToken, newToken);
					}
				}
			});
		}
	}
}
