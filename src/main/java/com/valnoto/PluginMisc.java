/*
 * Handles small app-level requests: composing a feedback email, opening the store page, and
 * reporting the platform, app name and a device id through send. setConf supplies the email
 * address and app name, and getUUID supplies the id used in the email subject. The inherited
 * _activity must be set before email, review or getUUID.
 */
package com.valnoto;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import org.OpenUDID.OpenUDID_manager;
import org.json.JSONException;
import org.json.JSONObject;

public class PluginMisc extends Plugin {
	public static final String TAG = "PluginMisc";
	private static PluginMisc _misc = null;
	String _email = null;
	String _appname = null;
	String _uuid = null;

	@Override
	public void setConf(JSONObject conf) {
		super.setConf(conf);
		try {
			// Fields are read in order, so a missing "email" throws before "appname" is read and
			// both stay null.
			_email = conf.getString("email");
			_appname = conf.getString("appname");
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private PluginMisc() {
		_misc = this;
		_key = "misc";
	}

	public static PluginMisc getInstance() {
		if (_misc == null) {
			_misc = new PluginMisc();
		}
		return _misc;
	}

	public void email(JSONObject prms) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("plain/text");
		String[] strEmailReciver = new String[]{_email};
		intent.putExtra(Intent.EXTRA_EMAIL, strEmailReciver);
		// Before getUUID's checker has stored an id, _uuid is null; for appname "Game" the subject
		// reads "Game Feedback[null]".
		String title = _appname + " Feedback[" + _uuid + "]";
		intent.putExtra(Intent.EXTRA_SUBJECT, title);

		_activity.startActivity(Intent.createChooser(intent, title));
	}

	public void review(JSONObject prms) {
		int platform = PluginWrapper.getPlatform();
		Intent it = new Intent(Intent.ACTION_VIEW);
		String marketAddress = "";
		// Other platform values keep the empty prefix, so the URI is just the package name.
		if (platform == 1) {
			marketAddress = "amzn://apps/android?p=";
		} else if (platform == 2) {
			marketAddress = "samsungapps://ProductDetail/";
		} else if (platform == 0) {
			marketAddress = "market://details?id=";
		}
		it.setData(Uri.parse(marketAddress + _activity.getPackageName()));
		it = Intent.createChooser(it, null);
		_activity.startActivity(it);

	}

	public void getPlatform(JSONObject prms) {
		int pf = PluginWrapper.getPlatform();
		try {
			JSONObject parms = new JSONObject();
			parms.put("platform", pf);
			send("getPlatform", parms);
		} catch (Exception e) {
		}

	}

	public void notify(JSONObject prms) {
		Log.i(TAG, "call notify, not implement yet");
	}

	public void getUUID(JSONObject prms) {
		// Starts OpenUDID setup, then posts the checker, which sends the id once it is ready.
		OpenUDID_manager.sync(_activity);
		hander.post(udidChecker);
	}

	/**
	 * Created when the plugin is constructed, so it posts to the Looper of the thread that first
	 * calls getInstance.
	 */
	private Handler hander = new Handler();
	// Polls every second until OpenUDID is ready, then reports it
	private Runnable udidChecker = new Runnable() {
		@Override
		public void run() {
			Log.i(TAG, ">>checking open udid avaliable");
			if (OpenUDID_manager.isInitialized()) {
				String udid = OpenUDID_manager.getOpenUDID();
				_uuid = udid;
				// Clears any further pending posts of this checker, such as one from a second
				// getUUID call.
				hander.removeCallbacks(this);
				JSONObject prms = new JSONObject();
				try {
					prms.put("uuid", udid);
					Plugin.send("getUUID", prms);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				Log.i(TAG, ">>open udid is avaliable");
			} else {
				Log.i(TAG, ">>open udid still not avaliable, check it after 1s");
				hander.postDelayed(this, 1000);
			}
		}
	};

	public void getAppName(JSONObject parms) {
		try {
			JSONObject args = new JSONObject();
			args.put("appname", _appname);
			Plugin.send("getAppName", args);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
