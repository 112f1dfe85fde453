/*
 * Drives the game center plugin through bridge messages and checks three things: its answers, the
 * achievement progress and Whispersync data the client holds, and the log lines the services
 * write. Each test starts a fresh app first.
 */
package com.amazon.aws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.amazon.ags.api.AmazonGamesClient;
import com.amazon.ags.api.achievements.AchievementsClient;
import com.valnoto.slotswar2.Game;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AmazonGameCircleTest {
	/**
	 * Returns the newest answer of that name; it throws if the call sent none.
	 */
	private static JSONObject last(String name) {
		List<JSONObject> found = Game.answers(name);
		return found.get(found.size() - 1);
	}

	/**
	 * Needs an exact match of the whole message, not a prefix.
	 */
	private static boolean logged(String tag, String msg) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.equals(msg)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void signInThenOutAcrossPauseAndResume() throws Exception {
		// The pause and resume happen before idle runs the callbacks posted to the main looper, so
		// sign-in is tried only after they have all run.
		Game.start().pause().resume();
		Game.idle();
		Game.call("signIn", "{}");
		Game.call("isSignIn", "{}");
		// Status 0 means signed in, and -1 means signed out.
		assertEquals(0, last("isSignIn").getInt("status"));
		Game.call("signOut", "{}");
		Game.call("isSignIn", "{}");
		assertEquals(-1, last("isSignIn").getInt("status"));
	}

	@Test
	public void topScoresBestFirstCutAtNumber() throws Exception {
		Game.start();
		Game.call("signIn", "{}");
		// The scores arrive out of order and as strings, and the answer lists them best first, 50
		// then 30, trimmed to the asked number.
		for (String score : new String[] { "30", "50", "10" }) {
			Game.call("submitScore", "{\"leaderboard\":\"top\",\"score\":\"" + score + "\"}");
		}
		Game.call("topScores", "{\"leaderboard\":\"top\",\"number\":\"2\"}");
		JSONArray scores = last("topScores").getJSONArray("scores");
		assertEquals(2, scores.length());
		assertEquals("50", scores.getJSONObject(0).getString("score"));
		assertEquals("30", scores.getJSONObject(1).getString("score"));
		assertEquals("local-player", scores.getJSONObject(0).getJSONObject("player").getString("playerid"));
		// 0 cuts nothing
		Game.call("topScores", "{\"leaderboard\":\"top\",\"number\":\"0\"}");
		assertEquals(3, last("topScores").getJSONArray("scores").length());
	}

	@Test
	public void achievementsReachTheClient() throws Exception {
		Game.start();
		Game.call("signIn", "{}");
		// The param key is spelled achivement. Unlocking records progress 100, and incrementing by
		// 40 steps records 40.
		Game.call("unlockAchivement", "{\"achivement\":\"a1\"}");
		Game.call("incrementAchievement", "{\"achivement\":\"a2\",\"steps\":\"40\"}");
		assertEquals(100f, AchievementsClient.progress.get("a1"), 0);
		assertEquals(40f, AchievementsClient.progress.get("a2"), 0);
		// No call reached the client with an empty id.
		assertFalse(AchievementsClient.progress.containsKey(""));
	}

	@Test
	public void readGameDataAnswersTheNewerCopy() throws Exception {
		Game.start();
		// ots orders the copies: the local copy has 100, so a cloud copy with 200 wins and a later
		// one with 50 loses.
		Game.call("saveGameData", "{\"ots\":\"100\",\"coins\":\"5\"}");
		Game.call("readGameData", "{}");
		assertEquals("5", last("readGameData").getString("coins"));
		AmazonGamesClient.getWhispersyncClient().getGameData().getDeveloperString("gamedata")
				.setCloudValue("{\"ots\":\"200\",\"coins\":\"9\"}");
		Game.call("readGameData", "{}");
		assertEquals("9", last("readGameData").getString("coins"));
		// an older cloud copy loses to the local one
		AmazonGamesClient.getWhispersyncClient().getGameData().getDeveloperString("gamedata")
				.setCloudValue("{\"ots\":\"50\",\"coins\":\"1\"}");
		Game.call("readGameData", "{}");
		assertEquals("5", last("readGameData").getString("coins"));
		// a fresh install has only the cloud copy
		AmazonGamesClient.getWhispersyncClient().getGameData().getDeveloperString("gamedata").setValue(null);
		Game.call("readGameData", "{}");
		assertEquals("1", last("readGameData").getString("coins"));
	}

	@Test
	public void showLeaderboardsReachOverlays() throws Exception {
		Game.start();
		Game.call("showLeaderboard", "{\"leaderboard\":\"top\"}");
		Game.call("showLeaderboards", "{}");
		// The overlays are observed only through the client's log lines.
		assertTrue(logged("LeaderboardsClient", "overlay shown: leaderboard top"));
		assertTrue(logged("LeaderboardsClient", "overlay shown: all leaderboards"));
	}

	@Test
	public void syncSynchronizes() throws Exception {
		Game.start();
		Game.call("sync", "{}");
		// sync ends in the already-synchronized callback, which logs under AmazonGameCircle.
		assertTrue(logged("AmazonGameCircle", "onAlreadySynchronized"));
	}
}
