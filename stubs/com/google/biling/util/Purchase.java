/** Stand-in for the Google Play billing client's purchase record: the item bought. */
package com.google.biling.util;

public class Purchase {
	private final String sku;

	public Purchase(String sku) {
		this.sku = sku;
	}

	public String getSku() {
		return sku;
	}
}
