/** Stand-in for GameCircle's leaderboard filters: which span of scores a rank counts. */
package com.amazon.ags.constants;

public enum LeaderboardFilter {
	GLOBAL_ALL_TIME, GLOBAL_DAY, GLOBAL_WEEK
}
