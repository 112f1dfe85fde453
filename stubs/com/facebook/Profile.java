/** Stand-in for the Facebook SDK's Profile: the logged-in user's profile, and the current one. */
package com.facebook;

public class Profile {
	private static Profile current = null;
	private final String id;

	public Profile(String id) {
		this.id = id;
	}

	public static Profile getCurrentProfile() {
		return current;
	}

	/** Makes profile (null when logged out) the current one; the trackers hear of a change later. */
	public static void setCurrentProfile(Profile profile) {
		Profile old = current;
		current = profile;
		if (old != profile) {
			ProfileTracker.changed(old, profile);
		}
	}

	@Override
	public String toString() {
		return "{Profile id:" + id + "}";
	}
}
