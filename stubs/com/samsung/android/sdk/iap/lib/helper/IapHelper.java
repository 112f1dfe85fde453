/** Stand-in for the Samsung in-app purchase helper: a payment for an item is answered later, on the main looper, paid or not; unpaid unless a test called setPaid. */
package com.samsung.android.sdk.iap.lib.helper;

import android.os.Handler;
import android.os.Looper;

public class IapHelper {
	private static boolean paid = false;

	public interface OnPaymentListener {
		void onPayment(String itemId, boolean paid);
	}

	/** Test only: whether the store charges the coming payments. */
	public static void setPaid(boolean pay) {
		paid = pay;
	}

	public void startPayment(String itemId, OnPaymentListener listener) {
		boolean ok = paid;
		new Handler(Looper.getMainLooper()).post(() -> listener.onPayment(itemId, ok));
	}
}
