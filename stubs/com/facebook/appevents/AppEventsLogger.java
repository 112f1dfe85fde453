/**
 * Stand-in for the Facebook SDK's AppEventsLogger: logs when the app comes to the front or leaves
 * it.
 */
package com.facebook.appevents;

import android.content.Context;
import android.util.Log;

public class AppEventsLogger {
	private static final String TAG = "AppEventsLogger";

	public static void activateApp(Context context) {
		Log.i(TAG, "app activated: " + context.getPackageName());
	}

	public static void deactivateApp(Context context) {
		Log.i(TAG, "app deactivated: " + context.getPackageName());
	}
}
