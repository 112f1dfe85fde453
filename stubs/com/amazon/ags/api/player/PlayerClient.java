/** Stand-in for GameCircle's player client: keeps who is signed in, across sessions, and tells the signed-in listener of each change later on the main looper. */
package com.amazon.ags.api.player;

import android.os.Handler;
import android.os.Looper;

import com.amazon.ags.api.AGResponseHandle;

public class PlayerClient {
	private static Player player = null;
	private static AGSignedInListener listener = null;

	/** The signed-in player, null when signed out; the other stand-in clients serve only them. */
	public static Player signedIn() {
		return player;
	}

	/** Later signs next in, or out when null, and tells the listener. */
	public static void change(Player next) {
		new Handler(Looper.getMainLooper()).post(() -> {
			player = next;
			if (listener != null) {
				listener.onSignedInStateChange(next != null);
			}
		});
	}

	public void setSignedInListener(AGSignedInListener signedInListener) {
		listener = signedInListener;
	}

	public boolean isSignedIn() {
		return player != null;
	}

	public AGResponseHandle<RequestPlayerResponse> getLocalPlayer(Object... userData) {
		return new AGResponseHandle<RequestPlayerResponse>(new RequestPlayerResponse(player));
	}
}
