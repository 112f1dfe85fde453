/*
 * Bridges the Facebook SDK to the game's plugin layer. JSON commands arrive through fbConnect,
 * fbShare, fbIsLogin and fbInvite, and results go back through send under the keys "fbIsLogin" and
 * "fbInvite". onCreate must run before any command, because it builds the login manager, callback
 * manager, trackers and dialogs that the other methods use. Activity results are forwarded to the
 * single callback manager, which routes them to the login, share and invite callbacks registered
 * on it. Login status is reported when the current profile changes or when fbIsLogin asks, by
 * checking whether a current access token exists.
 */
package com.valnoto.social;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.ShareApi;
import com.facebook.share.Sharer;
import com.facebook.share.model.AppInviteContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.AppInviteDialog;
import com.facebook.share.widget.ShareDialog;
import com.valnoto.Plugin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class PluginFacebook extends Plugin {
	public static final String TAG = "PluginFacebook";
	/**
	 * Singleton slot; the private constructor fills it, so getInstance returns the same object on
	 * every call after the first.
	 */
	private static PluginFacebook _facebook = null;

	@Override
	public void onResume() {
		AppEventsLogger.activateApp(_activity);
	}

	@Override
	public void onPause() {
		AppEventsLogger.deactivateApp(_activity);
	}

	private PluginFacebook() {
		_facebook = this;
		_key = "facebook";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		FacebookSdk.sdkInitialize(_activity);
		callbackManager = CallbackManager.Factory.create();
		loginManger = LoginManager.getInstance();

		// Login outcomes are only logged here; the game learns of a login through the profile
		// tracker below, which calls loginStatusChanged.
		loginManger.registerCallback(callbackManager,
				new FacebookCallback<LoginResult>() {
					@Override
					public void onSuccess(LoginResult loginResult) {
						Log.i(TAG, "login success:" + loginResult.toString());
					}

					@Override
					public void onCancel() {
						Log.i(TAG, "login cancelled");
					}

					@Override
					public void onError(FacebookException exception) {
						Log.i(TAG, "login error:" + exception.getMessage());
					}
				});

		// Each change of the current profile pushes a fresh login status to the game.
		profileTracker = new ProfileTracker() {
			@Override
			protected void onCurrentProfileChanged(Profile oldProfile,
					Profile currentProfile) {
				Log.i(TAG, "onCurrentProfileChanged");
				Log.i(TAG, "old profile:" + oldProfile);
				Log.i(TAG, "current profile:" + currentProfile);
				loginStatusChanged();
			}
		};

		// Token changes are only logged; status reports to the game come from the profile tracker.
		tokerTracker = new AccessTokenTracker() {
			@Override
			protected void onCurrentAccessTokenChanged(
					AccessToken oldAccessToken, AccessToken currentAccessToken) {
				Log.i(TAG, "onCurrentAccessTokenChanged");
				Log.i(TAG, "old token:" + oldAccessToken);
				Log.i(TAG, "current token:" + currentAccessToken);

			}
		};
		shareDialog = new ShareDialog(_activity);
		shareDialog.registerCallback(callbackManager, shareCallback);
		// Both flags are computed once here, and postStatus and postPhoto use them to choose
		// between the share dialog and a Graph API post.
		canPresentShareDialog = ShareDialog.canShow(ShareLinkContent.class);
		canPresentShareDialogWithPhotos = ShareDialog
				.canShow(SharePhotoContent.class);
		appInviteDialog = new AppInviteDialog(_activity);
		appInviteDialog.registerCallback(callbackManager, appInviteCallback);
	}

	@Override
	public void onDestroy() {
		profileTracker.stopTracking();
		tokerTracker.stopTracking();
	}

	@Override
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		// Returns whether the callback manager handled this request code, so the host can try
		// other handlers when it did not.
		return callbackManager.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Expects {"type":0 or 1,"permissions":[...]}; type 0 requests read permissions, type 1
	 * publish permissions, and any other value starts no login. A missing permissions array makes
	 * optJSONArray return null and the loop throw, and the catch only logs it, so no login starts.
	 */
	public void fbConnect(JSONObject parms) {
		try {
			int type = parms.optInt("type");
			List<String> permissions = new Vector<String>();
			JSONArray jsPermission = parms.optJSONArray("permissions");
			for (int i = 0; i < jsPermission.length(); i++) {
				permissions.add(jsPermission.getString(i));
			}
			if (type == 0) {
				loginWithReadPermissions(permissions);
			} else if (type == 1) {
				loginWithPublishPermission(permissions);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void loginWithReadPermissions(List<String> permissions) {
		loginManger.logInWithReadPermissions(_activity, permissions);
	}

	public void loginWithPublishPermission(List<String> permissions) {
		loginManger.logInWithPublishPermissions(_activity, permissions);
	}

	/**
	 * Type 0 shares a link built from title, desc and url; type 1 shares the image file at
	 * "imgePath"; other types do nothing. optString yields "" for absent keys.
	 */
	public void fbShare(JSONObject parms) {
		try {
			int type = parms.optInt("type");
			if (type == 0) {
				String title = parms.optString("title");
				String desc = parms.optString("desc");
				String url = parms.optString("url");
				postStatus(title, desc, url);
			} else if (type == 1) {
				String imgePath = parms.optString("imgePath");
				postPhoto(imgePath);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Ignores parms and replies with the current token state.
	 */
	public void fbIsLogin(JSONObject parms) {
		loginStatusChanged();
	}

	public void fbInvite(JSONObject parms) {
		try {
			// getString throws when appLinkUrl is absent, so the catch skips the invite;
			// preImageUrl stays empty unless given.
			String appLinkUrl = parms.getString("appLinkUrl");
			String preImageUrl = "";
			if (parms.has("preImageUrl"))
				preImageUrl = parms.getString("preImageUrl");
			invite(appLinkUrl, preImageUrl);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void invite(String appLinkUrl, String preImageUrl) {
		AppInviteContent content = new AppInviteContent.Builder()
				.setApplinkUrl(appLinkUrl).setPreviewImageUrl(preImageUrl)
				.build();
		// If the invite dialog cannot be shown, nothing happens and no fbInvite reply is sent.
		if (AppInviteDialog.canShow()) {
			appInviteDialog.show(content);
		}
	}

	/**
	 * Maps the invite outcome to status 0 for success and -1 for cancel or error, sent as
	 * {"status":...} under "fbInvite".
	 */
	private void fbInviteCallback(boolean success) {
		int status = 0;
		if (!success) {
			status = -1;
		} else
			status = 0;
		try {
			JSONObject args = new JSONObject();
			args.put("status", status);
			send("fbInvite", args);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Share outcomes, from either the dialog or ShareApi, are only logged; no reply goes to the
	 * game.
	 */
	private FacebookCallback<Sharer.Result> shareCallback = new FacebookCallback<Sharer.Result>() {

		@Override
		public void onCancel() {
			Log.i(TAG, "share cancelled");
		}

		@Override
		public void onError(FacebookException error) {
			Log.i(TAG, "share error:" + error.getLocalizedMessage());

		}

		@Override
		public void onSuccess(Sharer.Result result) {
			Log.i(TAG, "share success:" + result.toString());
		}

	};

	private void loginStatusChanged() {
		try {
			JSONObject args = new JSONObject();
			// Status 0 means a current token exists and -1 means none; the token's expiry is not
			// checked here.
			args.put("status", AccessToken.getCurrentAccessToken() != null ? 0 : -1);
			send("fbIsLogin", args);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Prefers the native share dialog, then a direct Graph API post when a profile exists and the
	 * token holds publish_actions, and otherwise starts a publish-permission login; in that last
	 * branch this call does not share the link.
	 */
	public void postStatus(String title, String desc, String url) {

		Profile profile = Profile.getCurrentProfile();
		ShareLinkContent linkContent = new ShareLinkContent.Builder()
				.setContentTitle(title).setContentDescription(desc)
				.setContentUrl(Uri.parse(url)).build();

		if (canPresentShareDialog) {
			Log.i(TAG, "use default dialog to post status");
			shareDialog.show(linkContent);
		} else if (profile != null && hasPublishPermission()) {
			Log.i(TAG, "use graph api to post status");
			ShareApi.share(linkContent, shareCallback);
		} else {
			Log.i(TAG,
					"can not use post status with graph api, as no publish permission.");
			loginWithPublishPermission(Arrays.asList(PERMISSION));
		}

	}

	public void postPhoto(String imgePath) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		// RGB_565 stores 2 bytes per pixel instead of the 4 of ARGB_8888, so a 1000x1000 photo
		// takes about 2 MB rather than 4 MB, and transparency is dropped.
		opts.inPreferredConfig = Bitmap.Config.RGB_565;
		Bitmap image = BitmapFactory.decodeFile(imgePath, opts);
		SharePhoto sharePhoto = new SharePhoto.Builder().setBitmap(image)
				.build();
		ArrayList<SharePhoto> photos = new ArrayList<SharePhoto>();
		photos.add(sharePhoto);
		SharePhotoContent sharePhotoContent = new SharePhotoContent.Builder()
				.setPhotos(photos).build();
		if (canPresentShareDialogWithPhotos) {
			Log.i(TAG, "use default dialog to post photo");
			shareDialog.show(sharePhotoContent);
		} else if (hasPublishPermission()) {
			Log.i(TAG, "use graph api to post photo");
			ShareApi.share(sharePhotoContent, shareCallback);
		} else {
			Log.i(TAG,
					"can not use post phot with graph api, as no publish permission.");
			loginWithPublishPermission(Arrays.asList(PERMISSION));
		}
	}

	private boolean hasPublishPermission() {
		AccessToken accessToken = AccessToken.getCurrentAccessToken();
		// True only when a token exists and its granted permissions include publish_actions.
		return accessToken != null
				&& accessToken.getPermissions().contains(PERMISSION);
	}

	private LoginManager loginManger;
	private ProfileTracker profileTracker;
	private AccessTokenTracker tokerTracker;
	private CallbackManager callbackManager;
	private ShareDialog shareDialog;
	private boolean canPresentShareDialog;
	private boolean canPresentShareDialogWithPhotos;
	/**
	 * The one publish permission, both checked by hasPublishPermission and requested when posting
	 * without it.
	 */
	private static final String PERMISSION = "publish_actions";
	private AppInviteDialog appInviteDialog;

	public static PluginFacebook getInstance() {
		if (_facebook == null) {
			_facebook = new PluginFacebook();
		}
		return _facebook;
	}

	/**
	 * Every invite outcome reaches the game through fbInviteCallback: success as true, cancel and
	 * error as false.
	 */
	FacebookCallback<AppInviteDialog.Result> appInviteCallback = new FacebookCallback<AppInviteDialog.Result>() {

		@Override
		public void onSuccess(AppInviteDialog.Result result) {
			Log.d(TAG, "invite success:" + result.toString());
			fbInviteCallback(true);
		}

		@Override
		public void onCancel() {
			Log.d(TAG, "invite canceled");
			fbInviteCallback(false);
		}

		@Override
		public void onError(FacebookException error) {
			Log.d(TAG, String.format("invite error: %s", error.toString()));
			fbInviteCallback(false);
		}
	};

}
