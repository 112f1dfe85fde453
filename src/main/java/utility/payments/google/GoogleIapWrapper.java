/*
 * Adapts Google Play billing, through IabHelper, to the IIAPHelper interface. setActivity creates
 * the helper and starts an asynchronous setup that, on success, queries the inventory. buy
 * launches a purchase flow tagged with REQUEST_CODE, and onActivityResult must forward results to
 * the helper for that flow to finish. Consumed purchases are reported to the game as {"sku":...}
 * under "buy".
 */
package utility.payments.google;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.biling.util.IabHelper;
import com.google.biling.util.IabResult;
import com.google.biling.util.Purchase;
import com.valnoto.IIAPHelper;
import com.valnoto.Plugin;

import org.json.JSONObject;

public class GoogleIapWrapper implements IIAPHelper{
	public static final String TAG="GoogleIapWrapper";
	
	private Activity _activity;

	@Override
	public void buy(String sku) {
		mHelper.launchPurchaseFlow(_activity, sku, REQUEST_CODE,
				_finisher, "");

	}

	@Override
	public void onDestroy() {
		if (mHelper != null) {
			mHelper.dispose();
			// Nulling the helper lets the setup listener detect that onDestroy ran before setup
			// finished.
			mHelper = null;
		}
	}

	@Override
	public void onStart() {
	}

	@Override
	public void setActivity(Activity activity) {
		_activity = activity;
		mHelper = new IabHelper(_activity, null);
		mHelper.enableDebugLogging(true);
		// _consumer is set by a field initializer, so it already exists when setActivity passes it
		// here.
		_finisher = new IabPurchaseFinishedImpl(mHelper, _consumer);
		try {
			mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
				public void onIabSetupFinished(IabResult result) {
					if (!result.isSuccess()) {
						Log.d(TAG, "iab setup fail as:"
								+ result.getMessage());
					} else if (mHelper == null) {
						Log.d(TAG, "iab set fail as mHelper == null");
					} else {
						Log.d(TAG, "iab setup successful.");
						mHelper.queryInventoryAsync(new QueryInventoryFinishedImpl(
								mHelper, _consumer));
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends the purchase's sku whatever the IabResult says; the result is not inspected here.
	 */
	IabHelper.OnConsumeFinishedListener _consumer = new IabHelper.OnConsumeFinishedListener() {

		@Override
		public void onConsumeFinished(Purchase purchase, IabResult result) {
			try {
				JSONObject prms = new JSONObject();
				prms.put("sku", purchase.getSku());
				Plugin.send("buy", prms);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
	IabHelper.OnIabPurchaseFinishedListener _finisher = null;
	/**
	 * Request code that ties a purchase flow's activity result back to
	 * mHelper.handleActivityResult.
	 */
	public static final int REQUEST_CODE = 1011;

	@Override
	public boolean onActivityResult(int requestCode, int resultCode,
			Intent data) {
		return mHelper.handleActivityResult(requestCode, resultCode, data);
	}
	
	public IabHelper mHelper;

}
