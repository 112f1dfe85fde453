/** Stand-in for GameCircle's answer to a submitted score: its new rank and whether the player improved, per filter; an error without them. */
package com.amazon.ags.api.leaderboards;

import com.amazon.ags.constants.LeaderboardFilter;

import java.util.Map;

public class SubmitScoreResponse {
	private final Map<LeaderboardFilter, Integer> newRank;
	private final Map<LeaderboardFilter, Boolean> rankImproved;

	public SubmitScoreResponse(Map<LeaderboardFilter, Integer> newRank, Map<LeaderboardFilter, Boolean> rankImproved) {
		this.newRank = newRank;
		this.rankImproved = rankImproved;
	}

	public boolean isError() {
		return newRank == null;
	}

	public Map<LeaderboardFilter, Integer> getNewRank() {
		return newRank;
	}

	public Map<LeaderboardFilter, Boolean> getRankImproved() {
		return rankImproved;
	}
}
