/** Stand-in for the Tapjoy SDK's TJEarnedCurrencyListener: told when the user earns currency. */
package com.tapjoy;

public interface TJEarnedCurrencyListener {
	void onEarnedCurrency(String currencyName, int amount);
}
