package com.google.biling.util;

/** Stand-in for the Google Play billing client's purchase record: the item bought. */
public class Purchase {
	private final String sku;

	public Purchase(String sku) {
		this.sku = sku;
	}

	public String getSku() {
		return sku;
	}
}
