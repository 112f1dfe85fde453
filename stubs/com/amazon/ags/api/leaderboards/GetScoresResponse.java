/** Stand-in for GameCircle's answer to a scores request: the ranked scores, or an error. */
package com.amazon.ags.api.leaderboards;

import java.util.List;

public class GetScoresResponse {
	private final List<Score> scores;
	private final String error;

	public GetScoresResponse(List<Score> scores, String error) {
		this.scores = scores;
		this.error = error;
	}

	public boolean isError() {
		return error != null;
	}

	public String getError() {
		return error;
	}

	public List<Score> getScores() {
		return scores;
	}
}
