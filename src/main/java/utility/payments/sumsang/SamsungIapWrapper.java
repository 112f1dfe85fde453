/*
 * Adapts the Samsung store to IIAPHelper. buy starts a payment on the helper, and the listener
 * answers the game with a buy message carrying the sku when the item was paid, and only logs
 * otherwise.
 */
package utility.payments.sumsang;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.samsung.android.sdk.iap.lib.helper.IapHelper;
import com.valnoto.IIAPHelper;
import com.valnoto.Plugin;

import org.json.JSONObject;

public class SamsungIapWrapper implements IIAPHelper {
	public static final String TAG = "SamsungIapWrapper";

	@Override
	public void buy(String sku) {
		_helper.startPayment(sku, _listener);
	}

	@Override
	public void onDestroy() {
	}

	@Override
	public void onStart() {
	}

	@Override
	public void setActivity(Activity activity) {
		// The helper exists only after setActivity, so that call must come before buy.
		_helper = new IapHelper();
	}

	IapHelper.OnPaymentListener _listener = new IapHelper.OnPaymentListener() {

		@Override
		public void onPayment(String itemId, boolean paid) {
			if (!paid) {
				Log.i(TAG, "payment fail for:" + itemId);
				return;
			}
			// JSONObject.put declares a checked JSONException, so building the answer needs this
			// catch.
			try {
				JSONObject prms = new JSONObject();
				prms.put("sku", itemId);
				Plugin.send("buy", prms);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	@Override
	public boolean onActivityResult(int requestCode, int resultCode,
			Intent data) {
		return false;
	}

	IapHelper _helper;
}
