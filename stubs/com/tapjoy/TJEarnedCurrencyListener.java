package com.tapjoy;

/** Stand-in for the Tapjoy SDK's TJEarnedCurrencyListener: told when the user earns currency. */
public interface TJEarnedCurrencyListener {
	void onEarnedCurrency(String currencyName, int amount);
}
