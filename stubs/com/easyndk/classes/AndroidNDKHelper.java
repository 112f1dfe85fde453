/**
 * Stand-in for the game engine's C++ bridge. Messages to the game are logged and kept in sent, as
 * {"calling_method_name": NAME, "calling_method_params": {...}}; a message from the game calls
 * NAME(params) on the receiver, on the main thread.
 */
package com.easyndk.classes;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AndroidNDKHelper {
	private static final String TAG = "AndroidNDKHelper";
	private static final String METHOD = "calling_method_name";
	private static final String PARAMS = "calling_method_params";
	private static Object receiver = null;
	public static final List<JSONObject> sent = new ArrayList<JSONObject>();

	public static void SetNDKReciever(Object callHandler) {
		receiver = callHandler;
	}

	public static void SendMessageWithParameters(String methodToCall, JSONObject paramList) {
		try {
			JSONObject message = new JSONObject().put(METHOD, methodToCall).put(PARAMS, paramList);
			Log.i(TAG, "to game: " + message);
			sent.add(message);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void RecieveCppMessage(String json) {
		try {
			JSONObject message = new JSONObject(json);
			final String name = message.getString(METHOD);
			final JSONObject params = message.optJSONObject(PARAMS);
			final Object target = receiver;
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				public void run() {
					try {
						target.getClass().getMethod(name, JSONObject.class).invoke(target, params);
					} catch (Exception e) {
						Log.e(TAG, "call " + name + " failed", e);
					}
				}
			});
		} catch (Exception e) {
			Log.e(TAG, "bad message " + json, e);
		}
	}
}
