/** Stand-in for GameCircle's sign-in listener: hears each sign-in and sign-out. */
package com.amazon.ags.api.player;

public interface AGSignedInListener {
	void onSignedInStateChange(boolean isSignedIn);
}
