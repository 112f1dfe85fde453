package com.valnoto;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.easyndk.classes.AndroidNDKHelper;

import org.json.JSONObject;

/**
 * Base of every plugin. PluginWrapper finds a plugin's config by its key, hands it the activity
 * and forwards each lifecycle event; the hooks here do nothing until a plugin overrides them.
 */
public class Plugin {
	protected String _key = null;
	protected Activity _activity = null;
	protected JSONObject _conf = null;

	public String getKey() {
		return _key;
	}

	public void setConf(JSONObject conf) {
		_conf = conf;
	}

	public void setActivity(Activity activity) {
		_activity = activity;
	}

	public void onCreate(Bundle savedInstanceState) {
	}

	public void onStart() {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onStop() {
	}

	public void onDestroy() {
	}

	public void onSaveInstanceState(Bundle outState) {
	}

	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	public Boolean onBackPressed() {
		return false;
	}

	/**
	 * Answers the game: the call named method reaches the C++ side with params.
	 */
	public static void send(String method, JSONObject params) {
		AndroidNDKHelper.SendMessageWithParameters(method, params);
	}
}
