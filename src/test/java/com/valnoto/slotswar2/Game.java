package com.valnoto.slotswar2;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.easyndk.classes.AndroidNDKHelper;
import com.valnoto.PluginWrapper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Test helper: plays the game's side. It starts AppActivity as the engine would, sends bridge
 * messages, runs what they posted to the main looper and reads the answers sent back.
 */
public class Game {
	private static final String[] PLUGINS = { "com.valnoto.PluginMisc", "com.valnoto.PluginCharboost",
			"com.valnoto.PluginGameCenter", "com.valnoto.PluginIAP", "com.valnoto.PluginShare",
			"com.valnoto.PluginTayjoy", "com.valnoto.PluginUMeng", "com.valnoto.social.PluginFacebook" };

	/** Forgets the plugin singletons of an earlier test, then creates, starts and resumes the app. */
	public static ActivityController<AppActivity> start() throws Exception {
		for (String name : PLUGINS) {
			Class<?> type = Class.forName(name);
			for (Field field : type.getDeclaredFields()) {
				if (Modifier.isStatic(field.getModifiers()) && field.getType() == type) {
					field.setAccessible(true);
					field.set(null, null);
				}
			}
		}
		Field plugins = PluginWrapper.class.getDeclaredField("_plugins");
		plugins.setAccessible(true);
		((Vector<?>) plugins.get(null)).clear();
		AndroidNDKHelper.sent.clear();
		ActivityController<AppActivity> app = Robolectric.buildActivity(AppActivity.class).create().start().resume();
		idle();
		return app;
	}

	/** Sets the store platform, as a misc section with platform pf would have at start. */
	public static void platform(int pf) throws Exception {
		Field platform = PluginWrapper.class.getDeclaredField("platform");
		platform.setAccessible(true);
		platform.setInt(null, pf);
	}

	/** Hands one bridge message to the bridge, as the game's C++ side does. */
	public static void message(String json) {
		AndroidNDKHelper.RecieveCppMessage(json);
		idle();
	}

	public static void call(String name, String params) {
		message("{\"calling_method_name\":\"" + name + "\",\"calling_method_params\":" + params + "}");
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The params of every answer named name, oldest first. */
	public static List<JSONObject> answers(String name) {
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (JSONObject message : AndroidNDKHelper.sent) {
			if (name.equals(message.optString("calling_method_name"))) {
				found.add(message.optJSONObject("calling_method_params"));
			}
		}
		return found;
	}
}
