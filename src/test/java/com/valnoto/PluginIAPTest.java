/*
 * Checks that a buy answers the game with the sku on each of the three stores, but only when the
 * store charges. Also checks that Google delivers an item already owned at start exactly once.
 */
package com.valnoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.amazon.inapp.purchasing.PurchasingManager;
import com.google.biling.util.IabHelper;
import com.samsung.android.sdk.iap.lib.helper.IapHelper;
import com.valnoto.slotswar2.AppActivity;
import com.valnoto.slotswar2.Game;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PluginIAPTest {
	private AppActivity app;

	/** Starts the app on store pf (0 Google, 1 Amazon, 2 Samsung), every store charging or not. */
	private void start(int pf, boolean paid) throws Exception {
		// All three store doubles are set, so the chosen platform alone decides which one is used.
		IabHelper.setPaid(paid);
		PurchasingManager.setPaid(paid);
		IapHelper.setPaid(paid);
		app = Game.start().get();
		if (pf > 0) {
			// plugins.json says 0; pick the store again as start would with misc platform pf.
			Game.platform(pf);
			// Handing the activity over and starting again makes PluginIAP pick the store for the
			// new platform.
			PluginIAP.getInstance().setActivity(app);
			PluginIAP.getInstance().onStart();
		}
	}

	/** Buys as the game does; Google's store activity returns RESULT_OK to the app. */
	private List<JSONObject> buy(String sku) {
		Game.call("buy", "{\"sku\":\"" + sku + "\"}");
		// Only Google's flow starts an activity; for the other stores nothing is started, and the
		// answers are read directly.
		Intent store = shadowOf(app).getNextStartedActivity();
		if (store != null) {
			shadowOf(app).receiveResult(store, Activity.RESULT_OK, new Intent());
			Game.idle();
		}
		return Game.answers("buy");
	}

	@Test
	public void paidBuyAnswersSkuOnEachStore() throws Exception {
		for (int pf = 0; pf < 3; pf++) {
			start(pf, true);
			List<JSONObject> answers = buy("coins");
			assertEquals(1, answers.size());
			assertEquals("coins", answers.get(0).getString("sku"));
		}
	}

	@Test
	public void unpaidOrSkulessBuyAnswersNothing() throws Exception {
		for (int pf = 0; pf < 3; pf++) {
			start(pf, false);
			assertTrue(buy("coins").isEmpty());
		}
		// A buy without a sku starts no store activity and brings no answer.
		start(0, true);
		Game.call("buy", "{}");
		assertNull(shadowOf(app).getNextStartedActivity());
		assertTrue(Game.answers("buy").isEmpty());
	}

	@Test
	public void googleDeliversOwnedItemAtStartOnce() throws Exception {
		// Nothing is charged, but gems is already owned, so the first start consumes it and
		// answers one buy. The second start clears earlier answers and finds gems no longer owned.
		IabHelper.setPaid(false, "gems");
		Game.start();
		List<JSONObject> answers = Game.answers("buy");
		assertEquals(1, answers.size());
		assertEquals("gems", answers.get(0).getString("sku"));
		Game.start();
		assertTrue(Game.answers("buy").isEmpty());
	}
}
