/**
 * Stand-in for the Facebook SDK's ProfileTracker: told on the main looper when the current profile
 * changes, until stopped.
 */
package com.facebook;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public abstract class ProfileTracker {
	private static final List<ProfileTracker> tracking = new ArrayList<ProfileTracker>();

	public ProfileTracker() {
		tracking.add(this);
	}

	protected abstract void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile);

	public void stopTracking() {
		tracking.remove(this);
	}

	static void changed(final Profile oldProfile, final Profile newProfile) {
		for (final ProfileTracker tracker : new ArrayList<ProfileTracker>(tracking)) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				public void run() {
					if (tracking.contains(tracker)) {
						tracker.onCurrentProfileChanged(oldProfile, newProfile);
					}
				}
			});
		}
	}
}
