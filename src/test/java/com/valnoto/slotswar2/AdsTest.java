/*
 * Checks the Chartboost and Tapjoy ad calls through the bridge: which answers each sends, what
 * happens when a request arrives while another is still showing, and the log lines the ad
 * callbacks write.
 */
package com.valnoto.slotswar2;

import static org.junit.Assert.assertEquals;

import android.os.Handler;
import android.os.Looper;

import com.easyndk.classes.AndroidNDKHelper;
import com.tapjoy.Tapjoy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	/** Queues a bridge message without running it, so a second can arrive before the first is done. */
	private static void queue(String name) {
		AndroidNDKHelper.RecieveCppMessage("{\"calling_method_name\":\"" + name + "\",\"calling_method_params\":{}}");
	}

	/**
	 * Counts the log lines of that tag whose message begins with start.
	 */
	private static long logs(String tag, String start) {
		return ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.startsWith(start)).count();
	}

	@Test
	public void showCBADsCachesAnUncachedLocationThenShowsIt() throws Exception {
		Game.start();
		Game.call("showCBADs", "{\"location\":\"Level Up\"}");
		Game.call("showCBADs", "{\"location\":\"Level Up\"}");
		// The first request finds Level Up uncached and answers -1 only. The second displays it
		// and answers nothing, giving one display log.
		assertEquals("[{\"status\":-1}]", Game.answers("showCBADs").toString());
		assertEquals(1, logs("ChartboostImpl", "DID DISPLAY INTERSTITIAL: Level Up"));
	}

	@Test
	public void showCBMoreShowsThePageCachedAtStart() throws Exception {
		Game.start();
		Game.call("showCBMore", "{}");
		// The More Apps page answers nothing when it is shown.
		assertEquals(0, Game.answers("showCBMore").size());
		assertEquals(1, logs("ChartboostImpl", "DID DISPLAY MORE APPS: Home Screen"));
	}

	@Test
	public void showCBVideoAnswersOnCompletionAndWhenNoneIsCached() throws Exception {
		Game.start();
		queue("showCBVideo");
		queue("showCBVideo");
		Game.idle();
		Game.call("showCBVideo", "{}");
		// Two requests queued before idle and one later request give three answers, -1 first and
		// then two 0s. The list is compared whole, so the order counts.
		assertEquals("[{\"status\":-1}, {\"status\":0}, {\"status\":0}]", Game.answers("showCBVideo").toString());
	}

	@Test
	public void backPressClosesTheShownVideoWithoutReward() throws Exception {
		AppActivity app = Game.start().get();
		queue("showCBVideo");
		// The back press is posted after the queued show, so idle runs the show first and then
		// closes the video, and no answer follows.
		new Handler(Looper.getMainLooper()).post(app::onBackPressed);
		Game.idle();
		assertEquals(0, Game.answers("showCBVideo").size());
		assertEquals(1, logs("ChartboostImpl", "DID CLOSE REWARDED VIDEO"));
	}

	@Test
	public void showTJAnswersNotReadyWhileShowingThenShowsWhenReady() throws Exception {
		Game.start();
		int shown = 0;
		for (String name : new String[] { "showTJWall", "showTJVideo", "showTJADs" }) {
			queue(name);
			queue(name);
			Game.idle();
			// Of two queued requests, one answers -1 because content is still showing. The later
			// call adds no answer, and each name adds two onContentShow logs.
			assertEquals("[{\"status\":-1}]", Game.answers(name).toString());
			Game.call(name, "{}");
			assertEquals(1, Game.answers(name).size());
			assertEquals(shown += 2, logs("PluginTayjoy", "onContentShow"));
		}
		assertEquals(2, logs("PluginTayjoy", "onVideoComplete"));
	}

	@Test
	public void closingAViewSpendsTheWholeBalanceAsReward() throws Exception {
		Game.start();
		Tapjoy.setCurrencyBalance(50);
		Game.call("showTJVideo", "{}");
		Game.call("showTJWall", "{}");
		// Two closes produce a single reward answer carrying the whole balance of 50.
		assertEquals("[{\"reward\":\"50\"}]", Game.answers("onTJReward").toString());
		assertEquals(2, logs("PluginTayjoy", "onViewDidClose"));
	}
}
