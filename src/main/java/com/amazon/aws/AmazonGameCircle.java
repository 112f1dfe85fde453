/*
 * Connects the game's plugin layer to the Amazon GameCircle SDK for sign-in, achievements,
 * leaderboards and Whispersync cloud saves. onResume initializes the SDK with the callback below.
 * When the service reports ready, onServiceReady caches the sub-clients, attaches the sign-in and
 * Whispersync listeners and starts a sync; until then isAWSAvaliable makes each game call log and
 * return. Results reach the game only through Plugin.send messages: "isSignIn" with status 0 or
 * -1, "topScores" and "readGameData". A save is one JSON string held under the developer string
 * key "gamedata", and readGameData chooses between its local and cloud copies by an "ots" value
 * inside each.
 */
package com.amazon.aws;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.amazon.ags.api.AGResponseCallback;
import com.amazon.ags.api.AGResponseHandle;
import com.amazon.ags.api.AmazonGamesCallback;
import com.amazon.ags.api.AmazonGamesClient;
import com.amazon.ags.api.AmazonGamesFeature;
import com.amazon.ags.api.AmazonGamesStatus;
import com.amazon.ags.api.achievements.AchievementsClient;
import com.amazon.ags.api.achievements.UpdateProgressResponse;
import com.amazon.ags.api.leaderboards.GetScoresResponse;
import com.amazon.ags.api.leaderboards.LeaderboardsClient;
import com.amazon.ags.api.leaderboards.Score;
import com.amazon.ags.api.leaderboards.SubmitScoreResponse;
import com.amazon.ags.api.player.AGSignedInListener;
import com.amazon.ags.api.player.Player;
import com.amazon.ags.api.player.PlayerClient;
import com.amazon.ags.api.player.RequestPlayerResponse;
import com.amazon.ags.api.whispersync.FailReason;
import com.amazon.ags.api.whispersync.GameDataMap;
import com.amazon.ags.api.whispersync.WhispersyncClient;
import com.amazon.ags.api.whispersync.WhispersyncEventListener;
import com.amazon.ags.api.whispersync.model.SyncableDeveloperString;
import com.amazon.ags.constants.LeaderboardFilter;
import com.valnoto.IGameCenter;
import com.valnoto.Plugin;

import java.util.Collections;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AmazonGameCircle implements IGameCenter
{
	private static final String TAG = "AmazonGameCircle";

	/**
	 * Handed to AmazonGamesClient.initialize in onResume, so setActivity has to run before the
	 * first onResume.
	 */
	private Activity _activiy = null;
	
	/**
	 * Feature set passed to initialize on every onResume.
	 */
	EnumSet<AmazonGamesFeature> myGameFeatures = EnumSet.of(
		      AmazonGamesFeature.Whispersync,
		      AmazonGamesFeature.Leaderboards,
		      AmazonGamesFeature.Achievements,
		      AmazonGamesFeature.Progress);

	/**
	 * Set only in onServiceReady; together with isInitialized it gates the SDK calls through
	 * isAWSAvaliable.
	 */
	public AmazonGamesClient _agsClient = null;

	/**
	 * Written in onServiceReady and by _signInListener; notifySignIn turns it into status 0 when
	 * true and -1 when false.
	 */
	public boolean _isSignIn = false;
	
	public Player _player = null;
	/**
	 * Refreshed from _wsc in onResume, after the local player is fetched, and in readGameData;
	 * saveGameData writes through it.
	 */
	public GameDataMap _gameData = null;

	/**
	 * These stay null until onServiceReady assigns them, except _wsc, which onResume also fetches.
	 */
	AchievementsClient _acc = null;
	LeaderboardsClient _lbc = null;
	WhispersyncClient _wsc = null;
	PlayerClient _plc = null;

	@Override 
	public void setActivity(Activity activity)
	{
		_activiy = activity;
	}

	/**
	 * Does nothing until a Whispersync client has been obtained.
	 */
	@Override
	public void sync()
	{
		if (_wsc != null)
		{
			_wsc.synchronize();
		}
	}
	
	AmazonGamesCallback callback = new AmazonGamesCallback() {
	
        @Override
        public void onServiceNotReady(AmazonGamesStatus status) {
    
            Log.i(TAG, "AGC:onServiceNotReady");
            
            // Reports whatever state is current, so the game still gets an "isSignIn" answer when
            // the service fails; with _isSignIn false that is status -1.
            notifySignIn();
        }
    
        @Override
        public void onServiceReady(AmazonGamesClient amazonGamesClient) {
    
        	Log.i(TAG, "onServiceReady");
        	
            _agsClient = amazonGamesClient;

            _lbc = _agsClient.getLeaderboardsClient();
            _acc = _agsClient.getAchievementsClient();
            
            _plc = _agsClient.getPlayerClient();
            // Later sign-in and sign-out changes arrive in _signInListener, which also requests
            // the local player.
            _plc.setSignedInListener(_signInListener);
    
            _isSignIn = _plc.isSignedIn();
            
            // Fetched again here, replacing the client that onResume obtained.
            _wsc = AmazonGamesClient.getWhispersyncClient();
            
            if (_wsc != null)
            {
            	_wsc.setWhispersyncEventListener(_weListener);
                // When the SDK reports the first sync, _weListener re-sends the sign-in status.
                _wsc.synchronize();
            }
            if (!_isSignIn)
            {
            	// Only the signed-out case is reported at this point, as status -1.
            	notifySignIn();
            }
            Log.i(TAG, "_isSignIn:" + _isSignIn);
            
        }
	};
	
	/**
	 * Every event only logs, except onFirstSynchronize, which re-sends the sign-in status.
	 */
	WhispersyncEventListener _weListener = new WhispersyncEventListener()
	{
		public void onAlreadySynchronized()
		{
			Log.i(TAG, "onAlreadySynchronized");
		}
		
		public void onDataUploadedToCloud()
		{
			Log.i(TAG, "onDataUploadedToCloud");   
		}
		
		public void onDiskWriteComplete()
		{
			Log.i(TAG, "onDiskWriteComplete");
		}
		
		public void onFirstSynchronize()
		{
			Log.i(TAG, "onFirstSynchronize");

			notifySignIn();
		}
		
		public void onNewCloudData()
		{
			Log.i(TAG, "onNewCloudData");
		}
		
		public void onSyncFailed(FailReason reason)
		{
			Log.i(TAG, "onSyncFailed");
		}
		
		public void onThrottled()
		{
			Log.i(TAG, "onThrottled");
		}
	};
		
	AGSignedInListener _signInListener = new AGSignedInListener()
	{
		@Override
        public void onSignedInStateChange(boolean isSignedIn) {
            // signed out: report the status; signed in: fetch the local player
            
            _isSignIn = isSignedIn;
            Log.i(TAG, "_isSignIn:" + _isSignIn);
            // status is worked out for both cases but sent only in the signed-out branch, so this
            // message always carries -1.
            int status = _isSignIn? 0 : -1;
            
            if (!_isSignIn)
            {
         	   try
        	   {
            		JSONObject parms = new JSONObject();
            		parms.put("status", status);
            		
            		// Exceptions here are swallowed without a trace, unlike in notifySignIn.
            		Plugin.send("isSignIn", parms);
        	   }catch(Exception e)
        	   {
        		   
        	   }
            }
            
            if (_isSignIn)
            {
            	// The result is handled asynchronously by _rpr.
            	AGResponseHandle<RequestPlayerResponse> rpp = _plc.getLocalPlayer("");
            	rpp.setCallback(_rpr);
            }
            
	    }
	};
	
	/**
	 * On success stores _player and reloads _gameData from Whispersync, logging the local and
	 * cloud "gamedata" copies with their timestamps; an error is only logged.
	 */
	AGResponseCallback<RequestPlayerResponse> _rpr = new AGResponseCallback<RequestPlayerResponse>()
	{

		@Override
		public void onComplete(RequestPlayerResponse response) 
		{
			if (response.isError())
			{
				Log.i(TAG, "RequestPlayerResponse error");
				
			}else
			{
				Log.i(TAG, "RequestPlayerResponse success");
				
				_player = response.getPlayer();
				
				// _player has already been overwritten with null here, so _isSignIn can be true
				// while _player is null.
				if (_player == null)
				{
					Log.i(TAG, "player is null, return");
					return;
				}
				
				String up_id = _player.getPlayerId();
				String up_alias = _player.getAlias();
				String up_avata = _player.getAvatarUrl();
	            
	            Log.i(TAG, "local player id:" + up_id);
	            Log.i(TAG, "localplayer alias:" + up_alias);
	            Log.i(TAG, "local player avatar:" + up_avata);

	            // Uses _wsc without a null check, so it depends on onResume or onServiceReady
	            // having obtained it.
	            _gameData = _wsc.getGameData();
	            
	            SyncableDeveloperString sds = _gameData.getDeveloperString("gamedata");

				Log.i(TAG, "exist local:" + sds.getValue());
				Log.i(TAG, "exist local ts:" + sds.getTimestamp());
				Log.i(TAG, "exist cloud:" + sds.getCloudValue());
				Log.i(TAG, "exist cloud ts:" + sds.getCloudTimestamp());
			}
		}
	};


	/**
	 * The outcome arrives later through _signInListener, not as a return value.
	 */
	@Override
	public void signIn()
	{
		if (!isAWSAvaliable())
		{
			Log.i(TAG, "signIn: aws is not avaliable");
			return;
		}
		
        if (_isSignIn) {
            Log.i(TAG, "already sign in...");
            return;
        }
        
        _agsClient.showSignInPage("");
	}

	 /**
	  * Shuts down the whole SDK client and ignores any exception; _isSignIn is not changed here.
	  */
	 @Override
	public void signOut() 
	 {
		try
		{
			AmazonGamesClient.shutdown();
		}catch(Exception e)
		{
		}
	}

	@Override
	public void unlockAchivement(String achievementID) 
	{
		if (!isAWSAvaliable())
		{
			Log.i(TAG, "unlockAchivement: aws is not avaliable");
			return;
		}
		
		// Unlocking sends a progress of 100.0; the result is only logged by
		// UpdateProgressResponseCallback.
		AGResponseHandle<UpdateProgressResponse> upr = _acc.updateProgress(achievementID, 100.0f, "");
	    upr.setCallback(new UpdateProgressResponseCallback());
	}

	@Override
	public void incrementAchievement(String achievementID, int numSteps)
	{
		if (!isAWSAvaliable())
		{
			Log.i(TAG, "incrementAchievement: aws is not avaliable");
			return;
		}
		
	    // The int numSteps is widened to float and sent as the progress value, e.g. 3 becomes 3.0;
	    // the result is only logged.
	    AGResponseHandle<UpdateProgressResponse> upr = _acc.updateProgress(achievementID, 
	    		numSteps, "");
	    upr.setCallback(new UpdateProgressResponseCallback());
	}

	@Override
	public void submitScore(String leaderboardID, long score)
	{

		if (!isAWSAvaliable())
		{
			Log.i(TAG, "submitScore: aws is not avaliable");
			return;
		}
		
        Log.i(TAG, "sumit score, leaderboad:" + leaderboardID + " score:" + score);
        // Rank results are only logged by SubmitScoreResponseCallback; nothing is sent back to the
        // game.
        AGResponseHandle<SubmitScoreResponse> ssr = _lbc.submitScore(leaderboardID, score, "");
        ssr.setCallback(new SubmitScoreResponseCallback());
	}

	@Override
	public void showLeaderboards()
	{
		if (!isAWSAvaliable())
		{
			Log.i(TAG, "showLeaderboards: aws is not avaliable");
			return;
		}
		
		_lbc.showLeaderboardsOverlay("");
	}

	@Override
	public void showLeaderboard(String leaderboardId) 
	{
		if (!isAWSAvaliable())
		{
			Log.i(TAG, "showLeaderboard: aws is not avaliable");
			return;
		}
		
        _lbc.showLeaderboardOverlay(leaderboardId, "");
	}

	/**
	 * Fetches the global all-time scores of one leaderboard and sends at most numbers of them,
	 * best rank first; numbers is final so the anonymous callback can read it.
	 */
	@Override
	public void topScores(String leaderboardId, final int numbers)
	{
		if (!isAWSAvaliable())
		{
			Log.i(TAG, "topScores: aws is not avaliable");
			return;
		}
		
        AGResponseHandle<GetScoresResponse> gsr = 
        		_lbc.getScores(leaderboardId, LeaderboardFilter.GLOBAL_ALL_TIME, "");
        gsr.setCallback(new AGResponseCallback<GetScoresResponse>() {
			@Override
			public void onComplete(GetScoresResponse response) {

				// On error no "topScores" message is sent at all.
				if (response.isError()) {
					Log.i(TAG, "topScores return error:" + response.getError());
				} else {			
					List<Score> scores = response.getScores();
					
					// Sorts the response list in place by ascending rank, e.g. ranks 3, 1, 2
					// become 1, 2, 3, so the cut below keeps the best ranks.
					Collections.sort(scores, new Comparator<Score>() {
	                    @Override
	                    public int compare(Score s1, Score s2) {
	                        return (s1.getRank() > s2.getRank()) ? 1 : (s1.getRank() < s2.getRank()) ? -1 : 0;
	                    }
	                });

					try {
						
						JSONArray jsScores = new JSONArray();
						
    					for (Score score : scores)
    					{
    						JSONObject jsScore = new JSONObject();
    						JSONObject jsPlayer = new JSONObject();
    						
    						Player player = score.getPlayer();
    						Log.i(TAG, "player info:" + player.toString());
    						Log.i(TAG, "player rank:" + score.getRank());
    						
    						jsPlayer.put("alias", player.getAlias());
    						jsPlayer.put("avatarurl", player.getAvatarUrl());
    						jsPlayer.put("playerid", player.getPlayerId());
    						
    						jsScore.put("player", jsPlayer);
    						jsScore.put("leaderboard", score.getLeaderboard());
    						// Sent as text, e.g. 1500 becomes "1500".
    						jsScore.put("score",Long.toString(score.getScoreValue()));
    						
    						jsScores.put(jsScore);
    						
    						// Stops once numbers entries are collected, e.g. numbers 3 with ten
    						// scores sends ranks 1 to 3; since the check follows a put, numbers of
    						// 0 or less never matches and every score is sent.
    						if (jsScores.length() == numbers)
    							break;
    					}
    					
    					JSONObject parms = new JSONObject();
                   		parms.put("scores", jsScores);
                  
                   		Plugin.send("topScores", parms);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				
			}
        });
	}

	@Override
	public boolean isSignIn() 
	{
		return _isSignIn;
	}
	
	/**
	 * Replies with a "readGameData" message whose keys and values are copied from the chosen saved
	 * object; the early return, the normal path and the catch each send it.
	 */
	@Override
	public void readGameData()
	{
        JSONObject parms = new JSONObject();
        
        // Before Whispersync data exists, the reply is an empty object.
        if (_wsc == null || _wsc.getGameData() == null)
        {
        	Log.i(TAG, "_game data is null, read fail");
        	Plugin.send("readGameData", parms);
        	return;
        }   

        _gameData = _wsc.getGameData();
        
 	   try {
		    SyncableDeveloperString sds = _gameData.getDeveloperString("gamedata");

			Log.i(TAG, "read local:" + sds.getValue());
			Log.i(TAG, "read local ts:" + sds.getTimestamp());
			Log.i(TAG, "read cloud:" + sds.getCloudValue());
			Log.i(TAG, "read cloud ts:" + sds.getCloudTimestamp());
		         		   
 		   // When only one copy exists it is the result; a fresh install has only the cloud copy.
 		   String sLast = sds.getValue() != null ? sds.getValue() : sds.getCloudValue();
 		   // With both copies present, their "ots" values decide, parsed as longs.
 		   if (sds.getCloudValue() != null && sds.getValue() != null)
 		   {	   
	 		   JSONObject jsLastLocal = new JSONObject(sds.getValue());
	 		   JSONObject jsLastCloud = new JSONObject(sds.getCloudValue());
	 		   
	 		   String otsLocal = jsLastLocal.optString("ots");
	 		   String otsCloud = jsLastCloud.optString("ots");
	 		   
	 		   Log.i(TAG,"read otsLocal:" + otsLocal + " otsCloud:" + otsCloud);
	 		   
	 		   // prefer the cloud copy unless both timestamps exist and local is not older
	 		   if (otsCloud.equals("") || otsLocal.equals(""))
	 		   {
	 			   sLast = sds.getCloudValue();
	 		   }else
	 		   {
	 			   Long local = Long.parseLong(otsLocal);
	 			   Long cloud = Long.parseLong(otsCloud);
	 			   
	 			   // Cloud wins only when strictly newer: local "300" against cloud "200" keeps
	 			   // local, equal values keep local, and local "100" against cloud "200" takes
	 			   // cloud. A non-numeric ots makes parseLong throw into the catch.
	 			   if (cloud > local)
	 			   {
	 				   sLast = sds.getCloudValue();
	 			   }
	 		   }
 		   }
 		   
 		   JSONObject jsLast = new JSONObject(sLast);
		   // names() is null for an empty object, and sLast is null when neither copy exists; both
		   // cases end in the catch, which replies with empty parms.
		   JSONArray keys = jsLast.names ();
		      
		   for (int i = 0; i < keys.length (); ++i ) 
		   {
		       String key = keys.getString (i);
		       String value = jsLast.getString (key);
		     	
		       parms.put(key, value);	   
		   }
		   Plugin.send("readGameData", parms);
       } catch (Exception e) 
       {
				// parms may already hold keys copied before the failure, and those are still sent.
				e.printStackTrace();
		   
				Plugin.send("readGameData", parms);
       }
	}
	
	/**
	 * Stores the whole object as one JSON string under "gamedata" and flushes Whispersync.
	 * readGameData weighs local against cloud only by a numeric "ots" field inside this object;
	 * without it the cloud copy is taken. _gameData must already have been loaded by onResume,
	 * _rpr or readGameData, and any exception is only printed.
	 */
	@Override
	public void saveGameData(JSONObject lastSaveObj) 
	{
		try {
			String sGameData = lastSaveObj.toString();
		   
			SyncableDeveloperString sds = _gameData.getDeveloperString("gamedata");
			sds.setValue(sGameData);
      
			Log.i(TAG, "save game data:" + sGameData);
			_wsc.flush();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{}

	private boolean isAWSAvaliable()
	{
		// True only once initialize has completed and onServiceReady has stored the client.
		return AmazonGamesClient.isInitialized() == true && _agsClient != null;
	}
	
	@Override
	public void onResume() 
	{
		// Runs on every resume and pairs with release in onPause; the ready callback comes later,
		// so _agsClient can still be null when this method returns.
		AmazonGamesClient.initialize(_activiy, callback, myGameFeatures);
		
		// Fetched without waiting for onServiceReady; if it is null the method stops after
		// logging.
		_wsc = AmazonGamesClient.getWhispersyncClient();		
		if (_wsc == null)
		{
			Log.i(TAG, "exception, _wsc is null");
			return;
		}
		
		_gameData = _wsc.getGameData();
		
		SyncableDeveloperString sds = _gameData.getDeveloperString("gamedata");

		Log.i(TAG, "exist local:" + sds.getValue());
		Log.i(TAG, "exist local ts:" + sds.getTimestamp());
		Log.i(TAG, "exist cloud:" + sds.getCloudValue());
		Log.i(TAG, "exist cloud ts:" + sds.getCloudTimestamp());
	}
	
	
	@Override
	public void onPause() 
	{
		// _agsClient is never cleared, so once the service has been ready each later pause
		// releases the client.
		if (_agsClient != null) {
            AmazonGamesClient.release();
        }
	}

	@Override
	public void onStart()
	{
	}

	@Override
	public void onStop()
	{
	}

	@Override
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		// No activity results are handled here.
		return false;
	}
	
	/**
	 * Sends "isSignIn" with status 0 when signed in and -1 otherwise. It is called when the
	 * service is not ready, when it is ready but signed out, and on the first Whispersync sync.
	 */
	void notifySignIn()
	{
	   try
	   {
		   int status = _isSignIn? 0 : -1;
		
		   JSONObject parms = new JSONObject();
		   parms.put("status", status);
		
		   Plugin.send("isSignIn", parms);
	   }catch(Exception e)
	   {
		   e.printStackTrace();
	   }
	}
}
