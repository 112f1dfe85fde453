/*
 * Wraps the Chartboost SDK as a plugin singleton. setConf picks the app key and signature for the
 * current store platform, and setActivity starts the SDK with them and installs the delegate. The
 * lifecycle overrides then hand _activity to the SDK. So setConf must run before setActivity, and
 * setActivity before the lifecycle calls. Each show call displays cached content at its location
 * or, when none is cached, starts caching and sends status -1 under the call's name; a completed
 * rewarded video sends status 0 under "showCBVideo".
 */
package com.valnoto;

import android.app.Activity;
import android.util.Log;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Libraries.CBLogging;
import com.chartboost.sdk.Model.CBError;

import org.json.JSONObject;

public class PluginCharboost extends Plugin {
	public static final String TAG = "PluginCharboost";
	private static PluginCharboost _cb = null;
	Activity _activity = null;
	String _keycb;
	String _signcb;

	@Override
	public void setConf(JSONObject conf) {
		super.setConf(conf);

		// Platform 0 reads conf's "google" object, 1 reads "amazon" and 2 reads "samsung". Any
		// other value leaves pfJS empty, so getString("key") throws JSONException, the catch
		// prints it, and _keycb and _signcb stay null. A missing object or "key" ends the same
		// way; a missing "sign" leaves only _signcb null.
		int pf = PluginWrapper.getPlatform();
		try {
			JSONObject pfJS = new JSONObject();
			if (pf == 0) {
				pfJS = conf.getJSONObject("google");
			} else if (pf == 1) {
				pfJS = conf.getJSONObject("amazon");
			} else if (pf == 2) {
				pfJS = conf.getJSONObject("samsung");
			}
			_keycb = pfJS.getString("key");
			_signcb = pfJS.getString("sign");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onStart() {
		// Starts the session, then caches each content kind at "Home Screen", the location
		// showCBMore and showCBVideo ask for, so they can show something on first use.
		Chartboost.onStart(_activity);
		Chartboost.cacheInterstitial("Home Screen");
		// Cache the More Apps page
		Chartboost.cacheMoreApps("Home Screen");
		// Cache the reward video
		Chartboost.cacheRewardedVideo("Home Screen");
	}

	@Override
	public void onDestroy() {
		Chartboost.onDestroy(_activity);
	}

	@Override
	public void onStop() {
		Chartboost.onStop(_activity);
	}

	@Override
	public void onResume() {
		Chartboost.onResume(_activity);
	}

	/**
	 * Private, so getInstance is the way in; it also sets the inherited _key to "chartboost".
	 */
	private PluginCharboost() {
		_cb = this;
		_key = "chartboost";
	}

	@Override
	public void setActivity(Activity activity) {
		_activity = activity;
		// Needs _keycb and _signcb from setConf. onCreate follows startWithAppId, and the delegate
		// is set so the callbacks below receive SDK events.
		Chartboost.startWithAppId(activity, _keycb, _signcb);
		Chartboost.onCreate(_activity);
		Chartboost.setLoggingLevel(CBLogging.Level.ALL);
		Chartboost.setDelegate(_delegate);
	}

	@Override
	public void onPause() {
		Chartboost.onPause(_activity);
	}

	@Override
	public Boolean onBackPressed() {
		return Chartboost.onBackPressed();
	}

	public static PluginCharboost getInstance() {
		if (_cb == null) {
			_cb = new PluginCharboost();
		}
		return _cb;
	}

	/**
	 * Every should* method returns true, so requests and displays are never blocked. Most other
	 * callbacks only log the location, writing "null" when it is null.
	 */
	ChartboostDelegate _delegate = new ChartboostDelegate() {
		private static final String TAG = "ChartboostImpl";

		@Override
		public boolean shouldRequestInterstitial(String location) {
			Log.i(TAG, "SHOULD REQUEST INTERSTITIAL '"
					+ (location == null ? "null" : location));
			return true;
		}

		@Override
		public boolean shouldDisplayInterstitial(String location) {
			Log.i(TAG, "SHOULD DISPLAY INTERSTITIAL '"
					+ (location == null ? "null" : location));
			return true;
		}

		@Override
		public void didCacheInterstitial(String location) {
			Log.i(TAG,
					"DID CACHE INTERSTITIAL '"
							+ (location == null ? "null" : location));
		}

		@Override
		public void didFailToLoadInterstitial(String location,
				CBError.CBImpressionError error) {
			Log.i(TAG, "DID FAIL TO LOAD INTERSTITIAL '"
					+ (location == null ? "null" : location) + " Error: "
					+ error.name());
		}

		@Override
		public void didDismissInterstitial(String location) {
			Log.i(TAG,
					"DID DISMISS INTERSTITIAL: "
							+ (location != null ? location : "null"));
			// Re-caches the dismissed location, so the next showCBADs there finds an interstitial
			// ready instead of sending -1.
			Chartboost.cacheInterstitial(location);
		}

		@Override
		public void didCloseInterstitial(String location) {
			Log.i(TAG, "DID CLOSE INTERSTITIAL: "
					+ (location == null ? "null" : location));
		}

		@Override
		public void didClickInterstitial(String location) {
			Log.i(TAG, "DID CLICK INTERSTITIAL: "
					+ (location == null ? "null" : location));
		}

		@Override
		public void didDisplayInterstitial(String location) {
			Log.i(TAG, "DID DISPLAY INTERSTITIAL: "
					+ (location == null ? "null" : location));
		}

		@Override
		public boolean shouldRequestMoreApps(String location) {
			Log.i(TAG,
					"SHOULD REQUEST MORE APPS: "
							+ (location == null ? "null" : location));
			return true;
		}

		@Override
		public boolean shouldDisplayMoreApps(String location) {
			Log.i(TAG,
					"SHOULD DISPLAY MORE APPS: "
							+ (location == null ? "null" : location));
			return true;
		}

		@Override
		public void didFailToLoadMoreApps(String location,
				CBError.CBImpressionError error) {
			Log.i(TAG, "DID FAIL TO LOAD MOREAPPS "
					+ (location == null ? "null" : location) + " Error: "
					+ error.name());
		}

		@Override
		public void didCacheMoreApps(String location) {
			Log.i(TAG, "DID CACHE MORE APPS: "
					+ (location == null ? "null" : location));
		}

		@Override
		public void didDismissMoreApps(String location) {
			Log.i(TAG, "DID DISMISS MORE APPS "
					+ (location == null ? "null" : location));
		}

		@Override
		public void didCloseMoreApps(String location) {
			Log.i(TAG, "DID CLOSE MORE APPS: "
					+ (location == null ? "null" : location));
		}

		@Override
		public void didClickMoreApps(String location) {
			Log.i(TAG, "DID CLICK MORE APPS: "
					+ (location == null ? "null" : location));
		}

		@Override
		public void didDisplayMoreApps(String location) {
			Log.i(TAG, "DID DISPLAY MORE APPS: "
					+ (location == null ? "null" : location));
		}

		@Override
		public void didFailToRecordClick(String uri, CBError.CBClickError error) {
			Log.i(TAG,
					"DID FAILED TO RECORD CLICK "
							+ (uri == null ? "null" : uri) + ", error: "
							+ error.name());
		}

		@Override
		public boolean shouldDisplayRewardedVideo(String location) {

			Log.i(TAG,
					String.format("SHOULD DISPLAY REWARDED VIDEO: '%s'", location == null ? "null"
							: location));
			return true;
		}

		@Override
		public void didCacheRewardedVideo(String location) {

			Log.i(TAG,
					String.format("DID CACHE REWARDED VIDEO: '%s'", location == null ? "null"
							: location));
		}

		@Override
		public void didFailToLoadRewardedVideo(String location,
				CBError.CBImpressionError error) {

			Log.i(TAG, String.format("DID FAIL TO LOAD REWARDED VIDEO: '%s', Error:  %s",
					location == null ? "null" : location, error.name()));
		}

		@Override
		public void didDismissRewardedVideo(String location) {

			Log.i(TAG, String.format("DID DISMISS REWARDED VIDEO '%s'",
					location != null ? location : "null"));
			// Re-caches after dismissal, so the next showCBVideo can show at once.
			Chartboost.cacheRewardedVideo(location);
		}

		@Override
		public void didCloseRewardedVideo(String location) {

			Log.i(TAG, String.format("DID CLOSE REWARDED VIDEO '%s'", location == null ? "null"
					: location));
		}

		@Override
		public void didClickRewardedVideo(String location) {

			Log.i(TAG,
					String.format("DID CLICK REWARDED VIDEO '%s'", location == null ? "null"
							: location));
		}

		@Override
		public void didCompleteRewardedVideo(String location, int reward) {

			Log.i(TAG, String.format("DID COMPLETE REWARDED VIDEO '%s' FOR REWARD %d",
					location == null ? "null" : location, reward));
			// Reports success as status 0 under "showCBVideo", matching the -1 that showCBVideo
			// sends when no video is cached; the reward amount is only logged.
			try {
				JSONObject prms = new JSONObject();
				prms.put("status", 0);
				Plugin.send("showCBVideo", prms);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void didDisplayRewardedVideo(String location) {

			Log.i(TAG, String.format("DID DISPLAY REWARDED VIDEO '%s' FOR REWARD", location));
		}

		@Override
		public void willDisplayVideo(String location) {

			Log.i(TAG, String.format("WILL DISPLAY VIDEO '%s", location));
		}
	};

	public void showCBMore(JSONObject prms) {
		// With nothing cached, this starts caching and sends status -1 at once, and a later call
		// can show once caching finishes. A shown page sends nothing from here.
		if (Chartboost.hasMoreApps("Home Screen")) {
			Chartboost.showMoreApps("Home Screen");
		} else {
			Chartboost.cacheMoreApps("Home Screen");
			try {
				JSONObject parms = new JSONObject();
				parms.put("status", -1);
				send("showCBMore", parms);
			} catch (Exception e) {

			}
		}
	}

	public void showCBVideo(JSONObject prms) {
		if (Chartboost.hasRewardedVideo("Home Screen")) {
			Chartboost.showRewardedVideo("Home Screen");
		} else {
			Chartboost.cacheRewardedVideo("Home Screen");
			try {
				JSONObject parms = new JSONObject();
				parms.put("status", -1);
				send("showCBVideo", parms);
			} catch (Exception e) {
			}
		}
	}

	public void showCBADs(JSONObject prms) {
		try {
			// A missing "location" throws JSONException to the outer catch, so nothing is shown,
			// cached or sent. For example, location "Level End" with nothing cached gets cached
			// and sends status -1.
			String location = prms.getString("location");
			if (Chartboost.hasInterstitial(location)) {
				Chartboost.showInterstitial(location);
			} else {
				Chartboost.cacheInterstitial(location);
				try {
					JSONObject parms = new JSONObject();
					parms.put("status", -1);
					send("showCBADs", parms);
				} catch (Exception e) {
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
