/*
 * Picks a store purchase wrapper by platform in setActivity and forwards purchases and lifecycle
 * events to it. setActivity must run before onStart, onDestroy, onActivityResult or buy, since
 * each of them dereferences _client.
 */
package com.valnoto;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONObject;

import utility.payments.amazon.AmazonIapWrapper;
import utility.payments.google.GoogleIapWrapper;
import utility.payments.sumsang.SamsungIapWrapper;

public class PluginIAP extends Plugin {
	public static final String TAG = "PluginIAP";
	private static PluginIAP _iap = null;
	IIAPHelper _client = null;
	Activity _activity = null;

	private PluginIAP() {
		_iap = this;
		_key = "iap";
	}

	@Override
	public void setActivity(Activity activity) {
		_activity = activity;
		int pf = PluginWrapper.getPlatform();
		// 0 selects GoogleIapWrapper, 1 AmazonIapWrapper and 2 SamsungIapWrapper, the same mapping
		// PluginCharboost uses for config keys.
		if (pf == 0) {
			_client = new GoogleIapWrapper();
		} else if (pf == 1) {
			_client = new AmazonIapWrapper();
		} else if (pf == 2) {
			_client = new SamsungIapWrapper();
		}
		_client.setActivity(activity);
	}

	@Override
	public void onDestroy() {
		_client.onDestroy();
	}

	@Override
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		return _client.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onStart() {
		_client.onStart();
	}

	public void buy(JSONObject prms) {
		try {
			// A missing "sku" throws JSONException, which is printed, and no purchase starts.
			String sku = prms.getString("sku");
			_client.buy(sku);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static PluginIAP getInstance() {
		if (_iap == null) {
			_iap = new PluginIAP();
		}
		return _iap;
	}
}
