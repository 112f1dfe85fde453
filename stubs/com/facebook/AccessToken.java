/**
 * Stand-in for the Facebook SDK's AccessToken: a user's grant with its permissions, and the current
 * one.
 */
package com.facebook;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class AccessToken {
	private static AccessToken current = null;
	private final String userId;
	private final Set<String> permissions;

	public AccessToken(String userId, Set<String> permissions) {
		this.userId = userId;
		this.permissions = Collections.unmodifiableSet(new HashSet<String>(permissions));
	}

	public static AccessToken getCurrentAccessToken() {
		return current;
	}

	/** Makes token (null when logged out) the current one; the trackers hear of a change later. */
	public static void setCurrentAccessToken(AccessToken token) {
		AccessToken old = current;
		current = token;
		if (old != token) {
			AccessTokenTracker.changed(old, token);
		}
	}

	public String getUserId() {
		return userId;
	}

	public Set<String> getPermissions() {
		return permissions;
	}

	@Override
	public String toString() {
		return "{AccessToken user:" + userId + " permissions:" + permissions + "}";
	}
}
