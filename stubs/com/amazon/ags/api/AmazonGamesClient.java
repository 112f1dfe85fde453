/** Stand-in for the GameCircle client: initialize opens a session, reported ready later on the main looper, and release closes it; a session hands out the service clients and the sign-in page. */
package com.amazon.ags.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.amazon.ags.api.achievements.AchievementsClient;
import com.amazon.ags.api.leaderboards.LeaderboardsClient;
import com.amazon.ags.api.player.Player;
import com.amazon.ags.api.player.PlayerClient;
import com.amazon.ags.api.whispersync.WhispersyncClient;

import java.util.EnumSet;

public class AmazonGamesClient {
	private static AmazonGamesClient session = null;
	private final PlayerClient players = new PlayerClient();
	private final LeaderboardsClient leaderboards = new LeaderboardsClient();
	private final AchievementsClient achievements = new AchievementsClient();
	private final WhispersyncClient whispersync = new WhispersyncClient();

	/** Opens a new session; callback hears it is ready later, unless it was released by then. */
	public static void initialize(Activity activity, AmazonGamesCallback callback, EnumSet<AmazonGamesFeature> features) {
		AmazonGamesClient opened = new AmazonGamesClient();
		session = opened;
		new Handler(Looper.getMainLooper()).post(() -> {
			if (session == opened) {
				callback.onServiceReady(opened);
			}
		});
	}

	public static boolean isInitialized() {
		return session != null;
	}

	public static void release() {
		session = null;
	}

	/** Signs the player out; the signed-in listener hears it later. */
	public static void shutdown() {
		PlayerClient.change(null);
	}

	/** The open session's Whispersync client, null when no session is open. */
	public static WhispersyncClient getWhispersyncClient() {
		return session == null ? null : session.whispersync;
	}

	public PlayerClient getPlayerClient() {
		return players;
	}

	public LeaderboardsClient getLeaderboardsClient() {
		return leaderboards;
	}

	public AchievementsClient getAchievementsClient() {
		return achievements;
	}

	/** The player signs in as the device's local player; the signed-in listener hears it later. */
	public void showSignInPage(Object... userData) {
		PlayerClient.change(new Player("local-player", "Local player", ""));
	}
}
