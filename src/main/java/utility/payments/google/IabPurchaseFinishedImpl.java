/*
 * Turns a finished Google purchase into a consume request. The consume listener given at
 * construction, not this class, answers the game, so a failed purchase yields no answer at all.
 */
package utility.payments.google;

import android.util.Log;

import com.google.biling.util.IabHelper;
import com.google.biling.util.IabResult;
import com.google.biling.util.Purchase;

/**
 * Ends a Google purchase: a paid one is consumed, and the consume listener answers the game.
 */
public class IabPurchaseFinishedImpl implements IabHelper.OnIabPurchaseFinishedListener {
	public static final String TAG = "IabPurchaseFinishedImpl";

	private IabHelper _helper;
	private IabHelper.OnConsumeFinishedListener _consumer;

	public IabPurchaseFinishedImpl(IabHelper helper, IabHelper.OnConsumeFinishedListener consumer) {
		_helper = helper;
		_consumer = consumer;
	}

	@Override
	public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
		if (!result.isSuccess()) {
			Log.i(TAG, "purchase fail as:" + result.getMessage());
			return;
		}
		// Consumption is asynchronous, and the listener hears its result later.
		_helper.consumeAsync(purchase, _consumer);
	}
}
