/** Stand-in for a GameCircle leaderboard score: who scored what on which leaderboard, and its rank there. */
package com.amazon.ags.api.leaderboards;

import com.amazon.ags.api.player.Player;

public class Score {
	private final Player player;
	private final long value;
	private final String leaderboard;
	private final int rank;

	public Score(Player player, long value, String leaderboard, int rank) {
		this.player = player;
		this.value = value;
		this.leaderboard = leaderboard;
		this.rank = rank;
	}

	public Player getPlayer() {
		return player;
	}

	public long getScoreValue() {
		return value;
	}

	public String getLeaderboard() {
		return leaderboard;
	}

	public int getRank() {
		return rank;
	}
}
