/** Stand-in for the Facebook SDK's start-up: readies the SDK for the app. */
package com.facebook;

import android.content.Context;
import android.util.Log;

public class FacebookSdk {
	public static void sdkInitialize(Context context) {
		Log.i("FacebookSdk", "initialized for " + context.getPackageName());
	}
}
