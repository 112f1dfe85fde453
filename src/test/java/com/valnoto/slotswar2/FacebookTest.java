/*
 * Checks the Facebook plugin through the bridge: the login state across connect and sign-out, link
 * and photo sharing judged by their log lines, and the invite answer.
 */
package com.valnoto.slotswar2;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import com.easyndk.classes.AndroidNDKHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FacebookTest {
	/** The status of the last fbIsLogin answer (every started plugin's trackers answer one). */
	private static int lastStatus() {
		List<JSONObject> answers = Game.answers("fbIsLogin");
		return answers.get(answers.size() - 1).optInt("status");
	}

	/** Sends one call and lists only the answers named answer that it brought. */
	private static String ask(String name, String params, String answer) {
		// Clearing the shared answer list first means only this call's answers are listed; it also
		// drops earlier answers for any later lookups.
		AndroidNDKHelper.sent.clear();
		Game.call(name, params);
		return Game.answers(answer).toString();
	}

	@Test
	public void signsInAndOut() throws Exception {
		Game.start();
		// Signing out first gives a known signed-out state.
		Game.call("fbSignOut", "{}");
		// Without "permissions" fbSignIn (fbConnect) only logs its error.
		assertEquals("[]", ask("fbSignIn", "{\"type\":0}", "fbIsLogin"));
		assertEquals("[{\"status\":-1}]", ask("fbIsLogin", "{}", "fbIsLogin"));
		// With permissions, the connect signs in, which sends an fbIsLogin answer with status 0.
		Game.call("fbConnect", "{\"type\":0,\"permissions\":[\"public_profile\"]}");
		assertEquals(0, lastStatus());
		assertEquals("[{\"status\":0}]", ask("fbIsLogin", "{}", "fbIsLogin"));
		Game.call("fbSignOut", "{}");
		assertEquals(-1, lastStatus());
		// fbIsSignIn answers under the name fbIsLogin.
		assertEquals("[{\"status\":-1}]", ask("fbIsSignIn", "{}", "fbIsLogin"));
	}

	@Test
	public void sharesALinkAndAPicture() throws Exception {
		Game.start();
		Game.call("fbShare", "{\"type\":0,\"title\":\"Big win\",\"desc\":\"500 coins\",\"url\":\"https://example.com\"}");
		// A 4 by 4 PNG written to a temp file is the picture shared through the imgePath key.
		File picture = File.createTempFile("win", ".png");
		try (FileOutputStream out = new FileOutputStream(picture)) {
			Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		Game.call("viaFacebook", "{\"type\":1,\"imgePath\":\"" + picture + "\"}");
		String log = "";
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PluginFacebook")) {
			// Each message is cut at its first colon, so only the fixed text before any detail is
			// compared, in order.
			log += item.msg.replaceAll(":.*", "") + ";";
		}
		assertEquals("use default dialog to post status;share success;use default dialog to post photo;share success;",
				log);
	}

	@Test
	public void inviteAnswersWhenSent() throws Exception {
		Game.start();
		// Sending an invite answers fbInvite with status 0.
		assertEquals("[{\"status\":0}]", ask("fbInvite", "{\"appLinkUrl\":\"https://example.com/app\"}", "fbInvite"));
	}
}
