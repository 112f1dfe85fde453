/** Stand-in for the Tapjoy SDK's TJSpendCurrencyListener: hears whether spending worked, with the balance left. */
package com.tapjoy;

public interface TJSpendCurrencyListener {
	void onSpendCurrencyResponse(String currencyName, int balance);

	void onSpendCurrencyResponseFailure(String error);
}
