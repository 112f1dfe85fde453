/*
 * After the inventory query finishes, each purchase the account still owns is consumed through the
 * shared helper and reported by the consume listener. A failed query is only logged.
 */
package utility.payments.google;

import android.util.Log;

import com.google.biling.util.IabHelper;
import com.google.biling.util.IabResult;
import com.google.biling.util.Inventory;
import com.google.biling.util.Purchase;

/**
 * Consumes every paid item the account still owns after setup, so an interrupted purchase is
 * delivered through the consume listener.
 */
public class QueryInventoryFinishedImpl implements IabHelper.QueryInventoryFinishedListener {
	public static final String TAG = "QueryInventoryFinishedImpl";

	private IabHelper _helper;
	private IabHelper.OnConsumeFinishedListener _consumer;

	public QueryInventoryFinishedImpl(IabHelper helper, IabHelper.OnConsumeFinishedListener consumer) {
		_helper = helper;
		_consumer = consumer;
	}

	@Override
	public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
		if (!result.isSuccess()) {
			Log.i(TAG, "query inventory fail as:" + result.getMessage());
			return;
		}
		// A consumed item is no longer owned, so a query at a later start does not deliver it
		// again; an empty inventory sends nothing.
		for (Purchase purchase : inventory.getAllPurchases()) {
			Log.i(TAG, "deliver owned item:" + purchase.getSku());
			_helper.consumeAsync(purchase, _consumer);
		}
	}
}
