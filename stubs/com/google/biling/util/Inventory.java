/** Stand-in for the Google Play billing client's inventory: the purchases the account still owns. */
package com.google.biling.util;

import java.util.List;

public class Inventory {
	private final List<Purchase> purchases;

	public Inventory(List<Purchase> purchases) {
		this.purchases = purchases;
	}

	public List<Purchase> getAllPurchases() {
		return purchases;
	}
}
