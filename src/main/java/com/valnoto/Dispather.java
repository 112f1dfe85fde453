/*
 * Routes named calls, each carrying a JSONObject of parameters, to the matching method of a plugin
 * singleton that getInstance creates on first use. The calls are grouped by service: misc,
 * Facebook, purchases, Chartboost, PluginTayjoy, game center and UMeng. The class holds no state,
 * so calls may come in any order. The shown plugins still expect their own configuration and
 * activity to be set first. Nothing is returned from these void methods; the shown plugins report
 * results through send.
 */
package com.valnoto;

import com.facebook.login.LoginManager;
import com.valnoto.social.PluginFacebook;

import org.json.JSONObject;

public class Dispather {
	// misc
	public void email(JSONObject prms) {
		PluginMisc.getInstance().email(prms);
	}

	public void notify(JSONObject prms) {
		PluginMisc.getInstance().notify(prms);
	}

	public void review(JSONObject prms) {
		PluginMisc.getInstance().review(prms);
	}

	public void getUUID(JSONObject prms) {
		PluginMisc.getInstance().getUUID(prms);
	}

	public void getAppName(JSONObject prms) {
		PluginMisc.getInstance().getAppName(prms);
	}

	public void getPlatform(JSONObject prms) {
		PluginMisc.getInstance().getPlatform(prms);
	}

	// facebook
	public void fbSignOut(JSONObject prms){
		// Logs out directly through the Facebook SDK's LoginManager rather than PluginFacebook and
		// ignores prms, so nothing is sent back from here.
		LoginManager.getInstance().logOut();
	}
	public void fbSignIn(JSONObject prms){
		PluginFacebook.getInstance().fbConnect(prms);
	}
	public void fbIsSignIn(JSONObject prms){
		PluginFacebook.getInstance().fbIsLogin(prms);
	}
	public void viaFacebook(JSONObject prms){
		PluginFacebook.getInstance().fbShare(prms);
	}
	/**
	 * These four calls, and fbSignIn, fbIsSignIn and viaFacebook above as other names of the first
	 * three, reach PluginFacebook, which reads its arguments from prms. fbSignOut logs out through
	 * LoginManager.
	 */
	public void fbConnect(JSONObject prms) {
		PluginFacebook.getInstance().fbConnect(prms);
	}

	public void fbShare(JSONObject prms) {
		PluginFacebook.getInstance().fbShare(prms);
	}
	
	public void fbIsLogin(JSONObject prms) {
		PluginFacebook.getInstance().fbIsLogin(prms);
	}
	
	public void fbInvite(JSONObject parms){
		PluginFacebook.getInstance().fbInvite(parms);
	}
	
	/// IAP 
	public void buy(JSONObject prms){
		// Forwards the whole prms; PluginIAP.buy reads its "sku" field, and a missing one is
		// caught and printed there.
		PluginIAP.getInstance().buy(prms);
	}
	
	// Charboost
	public void showCBMore(JSONObject prms){
		PluginCharboost.getInstance().showCBMore(prms);
	}
	public void showCBVideo(JSONObject prms){
		PluginCharboost.getInstance().showCBVideo(prms);
	}
	public void showCBADs(JSONObject prms){
		// PluginCharboost.showCBADs needs a "location" field in prms; without it nothing is shown,
		// cached or sent.
		PluginCharboost.getInstance().showCBADs(prms);
	}
	
	// Tayjoy 
	public void showTJWall(JSONObject prms){
		PluginTayjoy.getInstance().showTJWall(prms);
	}
	public void showTJVideo(JSONObject prms){
		PluginTayjoy.getInstance().showTJVideo(prms);
	}
	public void showTJADs(JSONObject prms){
		PluginTayjoy.getInstance().showTJADs(prms);
	}
	
	/// gamecenter
	public void signOut(JSONObject prms){
		PluginGameCenter.getInstance().signOut(prms);
	}
	public void signIn(JSONObject prms){
		PluginGameCenter.getInstance().signIn(prms);
	}
	public void submitScore(JSONObject prms){
		// The score travels as a string under "score" and is parsed to a long inside
		// PluginGameCenter.
		PluginGameCenter.getInstance().submitScore(prms);
	}
	public void incrementAchievement(JSONObject prms){
		PluginGameCenter.getInstance().incrementAchievement(prms);
	}
	public void unlockAchivement(JSONObject prms){
		PluginGameCenter.getInstance().unlockAchivement(prms);
	}
	public void topScores(JSONObject prms){
		PluginGameCenter.getInstance().topScores(prms);
	}
	public void readGameData(JSONObject prms){
		PluginGameCenter.getInstance().readGameData(prms);
	}
	public void saveGameData(JSONObject prms){
		PluginGameCenter.getInstance().saveGameData(prms);
	}
	public void isSignIn(JSONObject prms){
		// prms is dropped because PluginGameCenter.isSignIn takes no arguments; it reports status
		// 0 when signed in and -1 otherwise, through send under "isSignIn".
		PluginGameCenter.getInstance().isSignIn();
	}
	public void showLeaderboard(JSONObject prms){
		PluginGameCenter.getInstance().showLeaderboard(prms);
	}
	public void showLeaderboards(JSONObject prms){
		// Shows all leaderboards, so prms is not forwarded, unlike showLeaderboard, which reads a
		// "leaderboard" id.
		PluginGameCenter.getInstance().showLeaderboards();
	}
	public void sync(JSONObject prms){
		// prms is dropped; sync takes no arguments.
		PluginGameCenter.getInstance().sync();
	}
	
	// UMENG
	public void umeng_start_level(JSONObject prms){
		PluginUMeng.getInstance().umeng_start_level(prms);
	}
	public void umeng_fail_level(JSONObject prms){
		PluginUMeng.getInstance().umeng_fail_level(prms);
	}
	public void umeng_finish_level(JSONObject prms){
		PluginUMeng.getInstance().umeng_finish_level(prms);
	}
	public void umeng_pay(JSONObject prms){
		PluginUMeng.getInstance().umeng_pay(prms);
	}
	public void umeng_use(JSONObject prms){
		PluginUMeng.getInstance().umeng_use(prms);
	}
	public void umeng_bonus(JSONObject prms){
		PluginUMeng.getInstance().umeng_bonus(prms);
	}
	public void umeng_set_player_level(JSONObject prms){
		PluginUMeng.getInstance().umeng_set_player_level(prms);
	}
	public void umeng_on_event(JSONObject prms){
		PluginUMeng.getInstance().umeng_on_event(prms);
	}
}
