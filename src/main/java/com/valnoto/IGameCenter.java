/*
 * Lists what a game services client must do for PluginGameCenter: take the activity, follow the
 * activity lifecycle, sign in and out, submit and list scores, show leaderboards, unlock or step
 * achievements, and save, read and sync game data.
 */
package com.valnoto;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONObject;

/**
 * Game services client that PluginGameCenter forwards its hooks and actions to.
 */
public interface IGameCenter {
	void setActivity(Activity activity);
	void onCreate(Bundle savedInstanceState);
	void onStart();
	void onResume();
	void onPause();
	void onStop();
	boolean onActivityResult(int requestCode, int resultCode, Intent data);
	void signIn();
	void signOut();
	boolean isSignIn();
	void submitScore(String leaderboardID, long score);
	void topScores(String leaderboardId, int numbers);
	void showLeaderboard(String leaderboardId);
	void showLeaderboards();
	void unlockAchivement(String achievementID);
	void incrementAchievement(String achievementID, int numSteps);
	void saveGameData(JSONObject lastSaveObj);
	void readGameData();
	void sync();
}
