package com.amazon.ags.api;

/** Stand-in for GameCircle's response callback: hears the answer to one request. */
public interface AGResponseCallback<T> {
	void onComplete(T response);
}
