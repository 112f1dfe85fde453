/** Stand-in for the Chartboost SDK's entry point: caches ads by location and shows cached ones, telling the delegate later on the main looper. */
package com.chartboost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.chartboost.sdk.Libraries.CBLogging;
import com.chartboost.sdk.Model.CBError;

import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

public class Chartboost {
	private static final String TAG = "Chartboost";
	/** What a finished rewarded video earns. */
	private static final int REWARD = 1;
	private static final Set<String> interstitials = new HashSet<String>();
	private static final Set<String> moreApps = new HashSet<String>();
	private static final Set<String> videos = new HashSet<String>();
	private static ChartboostDelegate delegate = new ChartboostDelegate();
	private static CBLogging.Level level = null;
	private static boolean started = false;
	/** Dismisses and closes the ad on screen; null when none is. */
	private static Runnable showing = null;

	/** Starts a session; ads load only when both the app id and its signature are given. */
	public static void startWithAppId(Activity activity, String appId, String appSignature) {
		started = appId != null && appSignature != null;
		interstitials.clear();
		moreApps.clear();
		videos.clear();
		showing = null;
	}

	public static void onCreate(Activity activity) {}
	public static void onStart(Activity activity) {}
	public static void onResume(Activity activity) {}
	public static void onPause(Activity activity) {}
	public static void onStop(Activity activity) {}

	/** Ends the session: nothing loads until it starts again. */
	public static void onDestroy(Activity activity) {
		started = false;
		showing = null;
	}

	public static void setLoggingLevel(CBLogging.Level lvl) {
		level = lvl;
	}

	public static void setDelegate(ChartboostDelegate d) {
		delegate = d;
	}

	/** Back closes the ad on screen, if any, and is then used up. */
	public static boolean onBackPressed() {
		Runnable close = showing;
		if (close == null) {
			return false;
		}
		log("back closes the ad");
		showing = null;
		post(close);
		return true;
	}

	public static void cacheInterstitial(String location) {
		if (delegate.shouldRequestInterstitial(location)) {
			cache(interstitials, location, () -> delegate.didCacheInterstitial(location),
					e -> delegate.didFailToLoadInterstitial(location, e));
		}
	}

	public static void cacheMoreApps(String location) {
		if (delegate.shouldRequestMoreApps(location)) {
			cache(moreApps, location, () -> delegate.didCacheMoreApps(location),
					e -> delegate.didFailToLoadMoreApps(location, e));
		}
	}

	public static void cacheRewardedVideo(String location) {
		cache(videos, location, () -> delegate.didCacheRewardedVideo(location),
				e -> delegate.didFailToLoadRewardedVideo(location, e));
	}

	public static boolean hasInterstitial(String location) {
		return interstitials.contains(location);
	}

	public static boolean hasMoreApps(String location) {
		return moreApps.contains(location);
	}

	public static boolean hasRewardedVideo(String location) {
		return videos.contains(location);
	}

	public static void showInterstitial(String location) {
		show(interstitials, location, () -> delegate.shouldDisplayInterstitial(location),
				() -> delegate.didDisplayInterstitial(location), null, () -> {
					delegate.didDismissInterstitial(location);
					delegate.didCloseInterstitial(location);
				});
	}

	public static void showMoreApps(String location) {
		show(moreApps, location, () -> delegate.shouldDisplayMoreApps(location),
				() -> delegate.didDisplayMoreApps(location), null, () -> {
					delegate.didDismissMoreApps(location);
					delegate.didCloseMoreApps(location);
				});
	}

	public static void showRewardedVideo(String location) {
		show(videos, location, () -> delegate.shouldDisplayRewardedVideo(location), () -> {
			delegate.willDisplayVideo(location);
			delegate.didDisplayRewardedVideo(location);
		}, () -> delegate.didCompleteRewardedVideo(location, REWARD), () -> {
			delegate.didDismissRewardedVideo(location);
			delegate.didCloseRewardedVideo(location);
		});
	}

	private static void cache(Set<String> cached, String location, Runnable done,
			Consumer<CBError.CBImpressionError> failed) {
		log("cache " + location);
		post(() -> {
			if (!started) {
				failed.accept(CBError.CBImpressionError.NOT_STARTED);
				return;
			}
			cached.add(location);
			done.run();
		});
	}

	/** Uses up the cached ad; it plays through (a video to its end) and closes, unless back closes it first. */
	private static void show(Set<String> cached, String location, BooleanSupplier should, Runnable display,
			Runnable complete, Runnable close) {
		if (!cached.contains(location) || !should.getAsBoolean()) {
			return;
		}
		log("show " + location);
		cached.remove(location);
		showing = close;
		post(display);
		post(() -> {
			if (showing == close) {
				showing = null;
				if (complete != null) {
					complete.run();
				}
				close.run();
			}
		});
	}

	private static void post(Runnable task) {
		new Handler(Looper.getMainLooper()).post(task);
	}

	private static void log(String text) {
		if (level == CBLogging.Level.ALL) {
			Log.i(TAG, text);
		}
	}
}
