/** Stand-in for the Amazon in-app purchasing manager: a purchase request is answered later, on the main looper, to the observer registered then; unpaid unless a test called setPaid. */
package com.amazon.inapp.purchasing;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class PurchasingManager {
	private static final String TAG = "PurchasingManager";
	private static BasePurchasingObserver observer = null;
	private static boolean paid = false;

	/** Test only: whether the store charges the coming purchases. */
	public static void setPaid(boolean pay) {
		paid = pay;
	}

	public static void registerObserver(BasePurchasingObserver purchasingObserver) {
		observer = purchasingObserver;
	}

	public static void initiatePurchaseRequest(String sku) {
		boolean ok = paid;
		new Handler(Looper.getMainLooper()).post(() -> {
			if (observer == null) {
				Log.i(TAG, "no observer for the purchase of " + sku);
				return;
			}
			observer.onPurchaseResponse(new PurchaseResponse(
					ok ? PurchaseResponse.PurchaseRequestStatus.SUCCESSFUL : PurchaseResponse.PurchaseRequestStatus.FAILED,
					ok ? new Receipt(sku) : null));
		});
	}
}
