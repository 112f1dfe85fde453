/** Stand-in for the Google Play billing client's helper: it sets up, lists the account's paid, unconsumed items, buys through a store activity whose result comes back in handleActivityResult, and consumes; callbacks arrive later on the main looper. Purchases are unpaid unless a test called setPaid. */
package com.google.biling.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IabHelper {
	private static final String TAG = "IabHelper";
	private static boolean paid = false;
	// The account's paid items not consumed yet, as the store keeps them.
	private static final List<String> owned = new ArrayList<String>();
	private boolean debug = false;
	private boolean disposed = false;
	private int requestCode = -1;
	private String sku = null;
	private OnIabPurchaseFinishedListener purchaseListener = null;

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase purchase);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inventory);
	}

	public interface OnConsumeFinishedListener {
		void onConsumeFinished(Purchase purchase, IabResult result);
	}

	public IabHelper(Context context, String base64PublicKey) {
	}

	/** Test only: whether the store charges the coming purchases, and which items the account owns unconsumed. */
	public static void setPaid(boolean pay, String... ownedSkus) {
		paid = pay;
		owned.clear();
		owned.addAll(Arrays.asList(ownedSkus));
	}

	public void enableDebugLogging(boolean enable) {
		debug = enable;
	}

	public void startSetup(OnIabSetupFinishedListener listener) {
		later(() -> listener.onIabSetupFinished(new IabResult(true, "setup done")));
	}

	public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
		later(() -> {
			List<Purchase> purchases = new ArrayList<Purchase>();
			for (String item : owned) {
				purchases.add(new Purchase(item));
			}
			listener.onQueryInventoryFinished(new IabResult(true, "inventory read"), new Inventory(purchases));
		});
	}

	/** Opens the store's purchase activity; its result must be handed to handleActivityResult. */
	public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
			OnIabPurchaseFinishedListener listener, String extraData) {
		this.sku = sku;
		this.requestCode = requestCode;
		purchaseListener = listener;
		log("purchase flow for " + sku);
		activity.startActivityForResult(new Intent("com.google.biling.PURCHASE").putExtra("sku", sku), requestCode);
	}

	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != this.requestCode || purchaseListener == null) {
			return false;
		}
		OnIabPurchaseFinishedListener listener = purchaseListener;
		purchaseListener = null;
		boolean ok = resultCode == Activity.RESULT_OK && paid;
		if (ok) {
			owned.add(sku);
		}
		Purchase purchase = ok ? new Purchase(sku) : null;
		log("purchase of " + sku + (ok ? " paid" : " not paid"));
		later(() -> listener.onIabPurchaseFinished(new IabResult(ok, ok ? "paid" : "not paid"), purchase));
		return true;
	}

	public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
		later(() -> {
			boolean ok = owned.remove(purchase.getSku());
			listener.onConsumeFinished(purchase, new IabResult(ok, ok ? "consumed" : "not owned"));
		});
	}

	public void dispose() {
		disposed = true;
		purchaseListener = null;
	}

	private void later(Runnable callback) {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (!disposed) {
				callback.run();
			}
		});
	}

	private void log(String message) {
		if (debug) {
			Log.d(TAG, message);
		}
	}
}
