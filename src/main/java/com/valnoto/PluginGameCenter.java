/*
 * Forwards game-service calls and activity lifecycle events to an IGameCenter client, which
 * setActivity creates as an AmazonGameCircle. All lifecycle and service methods dereference
 * _client, so setActivity must run before any of them. Numeric parameters arrive as JSON strings
 * and are parsed here; failures are caught and the call does nothing.
 */
package com.valnoto;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.amazon.aws.AmazonGameCircle;

import org.json.JSONObject;

public class PluginGameCenter extends Plugin {
	
	public static final String TAG = "PluginGameCenter";
	private static PluginGameCenter _gc = null;
	private IGameCenter _client = null;

	@Override
	public void onCreate(Bundle b) {
		_client.onCreate(b);
	}
	
	@Override
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		 return _client.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onStart() {
		_client.onStart();
	}
	
	@Override
	public void onStop() {
		_client.onStop();
	}
	
	@Override
    public void setActivity(Activity activity){
        // Each call replaces the client with a new AmazonGameCircle.
        _client = new AmazonGameCircle();
        
        _client.setActivity(activity);
    }
	
	@Override
	public void onPause() {
		_client.onPause();
	}
	
	@Override
	public void onResume() {
		_client.onResume();
	}
	
	public static  PluginGameCenter getInstance(){
		if (_gc == null){
			_gc = new PluginGameCenter();
		}
		return _gc;
	}
	
	private PluginGameCenter(){
		_gc = this;
		_key = "gamecenter";
	}
	
	public void signOut(JSONObject prms){
		_client.signOut();
	}
	public void signIn(JSONObject prms){
		_client.signIn();
	}
	public void submitScore(JSONObject prms){
		try{
			String sLeaderboard = prms.getString("leaderboard");
			String sScore = prms.getString("score");
			// The score must be a decimal string; "1500" becomes 1500L. A non-numeric value throws
			// NumberFormatException, which is printed, so nothing is submitted.
			_client.submitScore(sLeaderboard, Long.parseLong(sScore));
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	public void unlockAchivement(JSONObject prms){
		try{
			String sAchivement = prms.getString("achivement");
			_client.unlockAchivement(sAchivement);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	public void incrementAchievement(JSONObject prms){
		try{
			String sAchivement = prms.getString("achivement");
			String sSteps = prms.getString("steps");
			// For example, "steps" of "3" increments the achievement by 3.
			_client.incrementAchievement(sAchivement, Integer.parseInt(sSteps));
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}
	public void saveGameData(JSONObject prms){
		// Passes the whole prms object to the client unparsed.
		_client.saveGameData(prms);
	}
	
	public void topScores(JSONObject prms){
		try{
			String sLeaderboard = prms.getString("leaderboard");
			String sNumber = prms.getString("number");
			_client.topScores(sLeaderboard, Integer.parseInt(sNumber));
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public void readGameData(JSONObject prms){
		_client.readGameData();
	}
	
	public void isSignIn() {
		int status;
		// Status 0 means signed in and -1 means not; the result goes back only through send.
		if (_client.isSignIn()) {
			status = 0;
		} else {
			status = -1;
		}
		try {
			JSONObject parms = new JSONObject();
			parms.put("status", status);
			send("isSignIn", parms);
		} catch (Exception e) {
		}

	}

	public void showLeaderboard(JSONObject parms) {
		try {
			String leaderboardId = parms.getString("leaderboard");
			_client.showLeaderboard(leaderboardId);
		} catch (Exception e) {
		}
	}
	
	public void showLeaderboards() {
		_client.showLeaderboards();
	}
	
	public void sync(){
		_client.sync();
	}
}
