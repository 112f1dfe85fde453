/**
 * Stand-in for the Facebook SDK's AppInviteDialog: shows an invite and later tells the registered
 * callback it was sent.
 */
package com.facebook.share.widget;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.model.AppInviteContent;

public class AppInviteDialog {
	private FacebookCallback<Result> callback = null;

	public static class Result {
		private final AppInviteContent content;

		public Result(AppInviteContent content) {
			this.content = content;
		}

		@Override
		public String toString() {
			return "{Result sent:" + content + "}";
		}
	}

	public AppInviteDialog(Activity activity) {
	}

	/**
	 * This stub always returns true, unlike the SDK, which checks whether the device can show an
	 * invite.
	 */
	public static boolean canShow() {
		return true;
	}

	public void registerCallback(CallbackManager callbackManager, FacebookCallback<Result> callback) {
		this.callback = callback;
	}

	/**
	 * No dialog appears and the callback manager is ignored; success is always posted later to the
	 * registered callback.
	 */
	public void show(final AppInviteContent content) {
		Log.i("AppInviteDialog", "showing " + content);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (callback != null) {
					callback.onSuccess(new Result(content));
				}
			}
		});
	}
}
