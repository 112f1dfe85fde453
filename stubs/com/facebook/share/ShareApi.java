/**
 * Stand-in for the Facebook SDK's ShareApi: posts without a dialog, for a user who granted
 * publish_actions.
 */
package com.facebook.share;

import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.UUID;

public class ShareApi {
	public static void share(Object content, final FacebookCallback<Sharer.Result> callback) {
		AccessToken token = AccessToken.getCurrentAccessToken();
		final boolean granted = token != null && token.getPermissions().contains("publish_actions");
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (granted) {
					// Content is ignored and nothing is posted; the post id is a random UUID.
					callback.onSuccess(new Sharer.Result(UUID.randomUUID().toString()));
				} else {
					callback.onError(new FacebookException("publish_actions not granted"));
				}
			}
		});
	}
}
