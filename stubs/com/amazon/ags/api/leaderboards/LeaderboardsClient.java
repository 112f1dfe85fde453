/** Stand-in for GameCircle's leaderboards client: keeps every score the signed-in player submits, per leaderboard, ranked by value (1 + the number of higher scores); overlays are only logged. */
package com.amazon.ags.api.leaderboards;

import android.util.Log;

import com.amazon.ags.api.AGResponseHandle;
import com.amazon.ags.api.player.Player;
import com.amazon.ags.api.player.PlayerClient;
import com.amazon.ags.constants.LeaderboardFilter;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LeaderboardsClient {
	private static final String TAG = "LeaderboardsClient";
	private static final Map<String, List<Score>> boards = new HashMap<String, List<Score>>();

	/** Keeps value for the signed-in player; ranks count every score kept, so all filters alike. */
	public AGResponseHandle<SubmitScoreResponse> submitScore(String leaderboard, long value, Object... userData) {
		Player player = PlayerClient.signedIn();
		if (player == null) {
			return new AGResponseHandle<SubmitScoreResponse>(new SubmitScoreResponse(null, null));
		}
		List<Score> scores = boards.computeIfAbsent(leaderboard, name -> new ArrayList<Score>());
		boolean improved = true;
		for (Score score : scores) {
			if (score.getPlayer().getPlayerId().equals(player.getPlayerId()) && score.getScoreValue() >= value) {
				improved = false;
			}
		}
		scores.add(new Score(player, value, leaderboard, 0));
		Map<LeaderboardFilter, Integer> ranks = new EnumMap<LeaderboardFilter, Integer>(LeaderboardFilter.class);
		Map<LeaderboardFilter, Boolean> improveds = new EnumMap<LeaderboardFilter, Boolean>(LeaderboardFilter.class);
		for (LeaderboardFilter filter : LeaderboardFilter.values()) {
			ranks.put(filter, rank(scores, value));
			improveds.put(filter, improved);
		}
		return new AGResponseHandle<SubmitScoreResponse>(new SubmitScoreResponse(ranks, improveds));
	}

	/** The scores kept on leaderboard, in the order submitted, each with its rank. */
	public AGResponseHandle<GetScoresResponse> getScores(String leaderboard, LeaderboardFilter filter, Object... userData) {
		if (PlayerClient.signedIn() == null) {
			return new AGResponseHandle<GetScoresResponse>(new GetScoresResponse(null, "not signed in"));
		}
		// The filter argument is ignored and every kept score is returned, whereas GameCircle
		// limits the day and week filters to scores from that span.
		List<Score> kept = boards.getOrDefault(leaderboard, new ArrayList<Score>());
		List<Score> ranked = new ArrayList<Score>();
		for (Score score : kept) {
			ranked.add(new Score(score.getPlayer(), score.getScoreValue(), leaderboard, rank(kept, score.getScoreValue())));
		}
		return new AGResponseHandle<GetScoresResponse>(new GetScoresResponse(ranked, null));
	}

	public void showLeaderboardOverlay(String leaderboard, Object... userData) {
		// This stub only logs, whereas GameCircle shows its leaderboard overlay on screen.
		Log.i(TAG, "overlay shown: leaderboard " + leaderboard);
	}

	public void showLeaderboardsOverlay(Object... userData) {
		// This stub only logs, where GameCircle shows the overlay.
		Log.i(TAG, "overlay shown: all leaderboards");
	}

	private static int rank(List<Score> scores, long value) {
		int higher = 0;
		for (Score score : scores) {
			if (score.getScoreValue() > value) {
				higher++;
			}
		}
		return higher + 1;
	}
}
