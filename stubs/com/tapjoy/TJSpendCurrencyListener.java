package com.tapjoy;

/** Stand-in for the Tapjoy SDK's TJSpendCurrencyListener: hears whether spending worked, with the balance left. */
public interface TJSpendCurrencyListener {
	void onSpendCurrencyResponse(String currencyName, int balance);

	void onSpendCurrencyResponseFailure(String error);
}
