package com.tapjoy;

/** Stand-in for the Tapjoy SDK's TJGetCurrencyBalanceListener: hears the currency balance. */
public interface TJGetCurrencyBalanceListener {
	void onGetCurrencyBalanceResponse(String currencyName, int balance);

	void onGetCurrencyBalanceResponseFailure(String error);
}
