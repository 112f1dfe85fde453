/** Stand-in for GameCircle's response callback: hears the answer to one request. */
package com.amazon.ags.api;

public interface AGResponseCallback<T> {
	void onComplete(T response);
}
