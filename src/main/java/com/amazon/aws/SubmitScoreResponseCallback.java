/*
 * Logs the outcome of a leaderboard score submission. On success it logs the new rank and the
 * rank-improved flag for the global all-time, day and week filters. If either result map is
 * missing, it stops after logging, and nothing is reported back to the game.
 */
package com.amazon.aws;

import android.util.Log;

import com.amazon.ags.api.AGResponseCallback;
import com.amazon.ags.api.leaderboards.SubmitScoreResponse;
import com.amazon.ags.constants.LeaderboardFilter;

import java.util.Map;

public class SubmitScoreResponseCallback implements AGResponseCallback<SubmitScoreResponse>
{
	private static final String TAG = "SubmitScoreResponseCallback";
	
	@Override
	public void onComplete(SubmitScoreResponse response)
	{
		if (response.isError())
		{
			Log.i(TAG, "SubmitScoreResponse error");
		}else
		{
			Log.i(TAG, "SubmitScoreResponse success");

			Map<LeaderboardFilter, Boolean> improveds = response.getRankImproved();
			Map<LeaderboardFilter, Integer> ranks = response.getNewRank();

			if (improveds == null || ranks == null)
			{
				Log.i(TAG, "improveds or ranks is null, return");
				return;
			}

			LeaderboardFilter lbf = LeaderboardFilter.GLOBAL_ALL_TIME;
			// String.valueOf prints "null" for a filter missing from either map, instead of
			// failing.
			Log.i(TAG, "rank of GLOBAL_ALL_TIME:" + 
					String.valueOf(ranks.get(lbf)) + " improved:" +
					String.valueOf(improveds.get(lbf)));
			
			lbf = LeaderboardFilter.GLOBAL_DAY;
			Log.i(TAG, "rank of GLOBAL_DAY:" + 
					String.valueOf(ranks.get(lbf)) + " improved:" +
					String.valueOf(improveds.get(lbf)));

			lbf = LeaderboardFilter.GLOBAL_WEEK;
			Log.i(TAG, "rank of GLOBAL_WEEK:" + 
					String.valueOf(ranks.get(lbf)) + " improved:" +
					String.valueOf(improveds.get(lbf)));
		}
	}
}
