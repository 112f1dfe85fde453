/**
 * Stand-in for the Facebook SDK's ShareDialog: shows link and photo posts and later tells the
 * registered callback the post was made.
 */
package com.facebook.share.widget;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhotoContent;

import java.util.UUID;

public class ShareDialog {
	private FacebookCallback<Sharer.Result> callback = null;

	public ShareDialog(Activity activity) {
	}

	public static boolean canShow(Class<?> contentType) {
		return contentType == ShareLinkContent.class || contentType == SharePhotoContent.class;
	}

	public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
		this.callback = callback;
	}

	/**
	 * No dialog appears and the callback manager is ignored; success with a random post id is
	 * always posted later.
	 */
	public void show(final Object content) {
		Log.i("ShareDialog", "showing " + content);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (callback != null) {
					callback.onSuccess(new Sharer.Result(UUID.randomUUID().toString()));
				}
			}
		});
	}
}
