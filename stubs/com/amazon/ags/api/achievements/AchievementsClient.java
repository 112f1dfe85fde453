/** Stand-in for GameCircle's achievements client: keeps the progress percent last told for each achievement, for a signed-in player only. */
package com.amazon.ags.api.achievements;

import com.amazon.ags.api.AGResponseHandle;
import com.amazon.ags.api.player.PlayerClient;

import java.util.HashMap;
import java.util.Map;

public class AchievementsClient {
	/** Progress percent per achievement id, as the service keeps it. */
	public static final Map<String, Float> progress = new HashMap<String, Float>();

	public AGResponseHandle<UpdateProgressResponse> updateProgress(String achievement, float percent, Object... userData) {
		boolean signedIn = PlayerClient.signedIn() != null;
		if (signedIn) {
			progress.put(achievement, percent);
		}
		return new AGResponseHandle<UpdateProgressResponse>(new UpdateProgressResponse(!signedIn));
	}
}
