/**
 * Stand-in for UMeng's game analytics agent: logs each event with its values and keeps it, as
 * "name value ...", in events (oldest first).
 */
package com.umeng.analytics.game;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class UMGameAgent {
	public static final List<String> events = new ArrayList<String>();

	/**
	 * Unlike UMeng, nothing is sent anywhere; each call is only logged and appended to events.
	 */
	private static void record(Object... event) {
		String line = TextUtils.join(" ", event);
		Log.i("UMGameAgent", "event: " + line);
		events.add(line);
	}

	public static void setDebugMode(boolean debug) {
		record("setDebugMode", debug);
	}

	public static void init(Context context) {
		record("init", context.getPackageName());
	}

	public static void onResume(Context context) {
		record("onResume", context.getClass().getSimpleName());
	}

	public static void onPause(Context context) {
		record("onPause", context.getClass().getSimpleName());
	}

	public static void startLevel(String level) {
		record("startLevel", level);
	}

	public static void failLevel(String level) {
		record("failLevel", level);
	}

	public static void finishLevel(String level) {
		record("finishLevel", level);
	}

	public static void pay(double money, String item, int number, double price, int source) {
		record("pay", money, item, number, price, source);
	}

	public static void use(String item, int number, double price) {
		record("use", item, number, price);
	}

	public static void bonus(String item, int number, double price, int trigger) {
		record("bonus", item, number, price, trigger);
	}

	public static void setPlayerLevel(int level) {
		record("setPlayerLevel", level);
	}

	public static void onEvent(Context context, String eventId) {
		record("onEvent", eventId);
	}
}
