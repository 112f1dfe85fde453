/*
 * Adapts Amazon in-app purchasing to the IIAPHelper interface. buy starts a purchase request, and
 * the observer built in setActivity and registered in onStart reports the sku of each successful
 * purchase to the game through Plugin.send under "buy". setActivity must come before onStart,
 * since onStart registers the observer that setActivity creates.
 */
package utility.payments.amazon;

import android.app.Activity;
import android.content.Intent;

import com.amazon.inapp.purchasing.BasePurchasingObserver;
import com.amazon.inapp.purchasing.ItemDataResponse;
import com.amazon.inapp.purchasing.PurchaseResponse;
import com.amazon.inapp.purchasing.PurchasingManager;
import com.valnoto.IIAPHelper;
import com.valnoto.Plugin;

import org.json.JSONObject;

public class AmazonIapWrapper implements IIAPHelper {
	@Override
	public void buy(String sku) {
		PurchasingManager.initiatePurchaseRequest(sku);
	}

	@Override
	public void onDestroy() {
	}

	@Override
	public void onStart() {
		PurchasingManager.registerObserver(_bpo);
	}

	@Override
	public void setActivity(final Activity activity) {
		_activity = activity;
		_bpo = new BasePurchasingObserver(_activity) {
			@Override
			public void onItemDataResponse(ItemDataResponse itemDataResponse) {
				super.onItemDataResponse(itemDataResponse);
			}

			@Override
			public void onPurchaseResponse(PurchaseResponse purchaseResponse) {
				// Only SUCCESSFUL responses are reported to the game; every status still reaches
				// the base observer.
				if (purchaseResponse.getPurchaseRequestStatus() == PurchaseResponse.PurchaseRequestStatus.SUCCESSFUL) {
					try {
						JSONObject prms = new JSONObject();
						prms.put("sku", purchaseResponse.getReceipt().getSku());
						Plugin.send("buy", prms);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				super.onPurchaseResponse(purchaseResponse);
			}
		};
	}

	@Override
	public boolean onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Amazon purchases come back through the observer rather than activity results, so nothing
		// is handled here.
		return false;
	}

	Activity _activity;
	BasePurchasingObserver _bpo;
}
