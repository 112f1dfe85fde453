/** Stand-in for the Tapjoy SDK's entry point: connects with an SDK key and keeps the user's currency balance. */
package com.tapjoy;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Hashtable;

public class Tapjoy {
	private static final String TAG = "Tapjoy";
	private static final String CURRENCY = "coins";
	static TJViewListener viewListener = null;
	static TJVideoListener videoListener = null;
	private static TJEarnedCurrencyListener earnedListener = null;
	private static boolean connected = false;
	private static boolean debug = false;
	private static int balance = 0;

	/** Connects later: it succeeds when an SDK key is given. */
	public static void connect(Activity activity, String sdkKey, Hashtable<String, Object> flags,
			TJConnectListener listener) {
		connected = false;
		post(() -> {
			connected = sdkKey != null && !sdkKey.isEmpty();
			log("connected: " + connected);
			if (connected) {
				listener.onConnectSuccess();
			} else {
				listener.onConnectFailure();
			}
		});
	}

	public static boolean isConnected() {
		return connected;
	}

	public static void setDebugEnabled(boolean enabled) {
		debug = enabled;
	}

	public static void setEarnedCurrencyListener(TJEarnedCurrencyListener listener) {
		earnedListener = listener;
	}

	public static void setTapjoyViewListener(TJViewListener listener) {
		viewListener = listener;
	}

	public static void setVideoListener(TJVideoListener listener) {
		videoListener = listener;
	}

	public static void onActivityStart(Activity activity) {}
	public static void onActivityStop(Activity activity) {}

	public static void getCurrencyBalance(TJGetCurrencyBalanceListener listener) {
		post(() -> {
			if (connected) {
				listener.onGetCurrencyBalanceResponse(CURRENCY, balance);
			} else {
				listener.onGetCurrencyBalanceResponseFailure("not connected");
			}
		});
	}

	/** Takes amount from the balance later and reports what is left; never more than there is. */
	public static void spendCurrency(int amount, TJSpendCurrencyListener listener) {
		post(() -> {
			if (!connected || amount > balance) {
				listener.onSpendCurrencyResponseFailure(connected ? "balance too low" : "not connected");
				return;
			}
			balance -= amount;
			log("spent " + amount + ", left " + balance);
			listener.onSpendCurrencyResponse(CURRENCY, balance);
		});
	}

	/** Test only: sets the balance, as offers completed elsewhere would; a rise is reported as earned. */
	public static void setCurrencyBalance(int amount) {
		int earned = amount - balance;
		balance = amount;
		if (earned > 0 && earnedListener != null) {
			post(() -> earnedListener.onEarnedCurrency(CURRENCY, earned));
		}
	}

	static void post(Runnable task) {
		new Handler(Looper.getMainLooper()).post(task);
	}

	private static void log(String text) {
		if (debug) {
			Log.i(TAG, text);
		}
	}
}
