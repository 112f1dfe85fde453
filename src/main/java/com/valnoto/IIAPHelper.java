/*
 * Contract that each store purchase wrapper meets so PluginIAP can drive it.
 */
package com.valnoto;

import android.app.Activity;
import android.content.Intent;

public interface IIAPHelper {
	void setActivity(Activity activity);
	void buy(String sku);
	boolean onActivityResult(int requestCode, int resultCode, Intent data);
	void onStart();
	void onDestroy();
}
