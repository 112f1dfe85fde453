/*
 * Checks the misc bridge calls: the app name and platform from the config, a UUID that stays the
 * same across calls and appears in the feedback mail subject, and the store page the review call
 * opens for each platform.
 */
package com.valnoto.slotswar2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MiscTest {
	@Test
	public void appNameAndPlatformComeFromPluginsJson() throws Exception {
		Game.start();
		Game.call("getAppName", "{}");
		Game.call("getPlatform", "{}");
		// plugins.json names the app Slots Game and sets platform 0.
		assertEquals("Slots Game", Game.answers("getAppName").get(0).getString("appname"));
		assertEquals(0, Game.answers("getPlatform").get(0).getInt("platform"));
	}

	@Test
	public void uuidStaysTheSameAndTitlesTheFeedbackMail() throws Exception {
		AppActivity app = Game.start().get();
		Game.call("getUUID", "{}");
		Game.call("getUUID", "{}");
		List<JSONObject> uuids = Game.answers("getUUID");
		assertEquals(2, uuids.size());
		String uuid = uuids.get(0).getString("uuid");
		assertEquals(uuid, uuids.get(1).getString("uuid"));

		Game.call("email", "{}");
		Intent chooser = shadowOf(app).getNextStartedActivity();
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		// The chooser wraps an ACTION_SEND mail to the feedback address, whose subject is the app
		// name followed by Feedback and the UUID in brackets.
		assertArrayEquals(new String[] { "feedback@example.com" }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Slots Game Feedback[" + uuid + "]", mail.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void reviewViewsTheStorePage() throws Exception {
		AppActivity app = Game.start().get();
		// The stores are indexed by platform: 0 Google, 1 Amazon, 2 Samsung. Each review opens a
		// chooser wrapping a VIEW of that prefix plus the package name.
		String[] stores = { "market://details?id=", "amzn://apps/android?p=", "samsungapps://ProductDetail/" };
		for (int pf = 0; pf < stores.length; pf++) {
			Game.platform(pf);
			Game.call("review", "{}");
			Intent view = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals(Intent.ACTION_VIEW, view.getAction());
			assertEquals(stores[pf] + "com.valnoto.slotswar2", view.getDataString());
		}
	}
}
