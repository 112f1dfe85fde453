/**
 * Stand-in for the Facebook SDK's LoginManager: logs the user in, granting the asked permissions
 * on top of any held, and later sets the current token and profile and tells the callback; logOut
 * clears them.
 */
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.Profile;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class LoginManager {
	private static LoginManager instance = null;
	private FacebookCallback<LoginResult> callback = null;

	public static LoginManager getInstance() {
		if (instance == null) {
			instance = new LoginManager();
		}
		return instance;
	}

	/**
	 * The callbackManager is ignored, and logIn calls the callback itself, whereas the Facebook
	 * SDK delivers the result through it.
	 */
	public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
		this.callback = callback;
	}

	/**
	 * Unlike the Facebook SDK, this does not throw when a publish permission is asked for read
	 * access.
	 */
	public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
		logIn(permissions);
	}

	public void logInWithPublishPermissions(Activity activity, Collection<String> permissions) {
		logIn(permissions);
	}

	private void logIn(Collection<String> permissions) {
		final Set<String> asked = new HashSet<String>(permissions);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				AccessToken old = AccessToken.getCurrentAccessToken();
				String userId = old == null ? UUID.randomUUID().toString() : old.getUserId();
				if (old != null) {
					asked.addAll(old.getPermissions());
				}
				AccessToken token = new AccessToken(userId, asked);
				AccessToken.setCurrentAccessToken(token);
				if (old == null) {
					Profile.setCurrentProfile(new Profile(userId));
				}
				if (callback != null) {
					callback.onSuccess(new LoginResult(token));
				}
			}
		});
	}

	public void logOut() {
		AccessToken.setCurrentAccessToken(null);
		Profile.setCurrentProfile(null);
	}
}
