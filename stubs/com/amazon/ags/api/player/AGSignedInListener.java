package com.amazon.ags.api.player;

/** Stand-in for GameCircle's sign-in listener: hears each sign-in and sign-out. */
public interface AGSignedInListener {
	void onSignedInStateChange(boolean isSignedIn);
}
