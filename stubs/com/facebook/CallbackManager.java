/**
 * Stand-in for the Facebook SDK's CallbackManager: takes the results of Facebook screens. No such
 * screen is started here (login and the dialogs answer their callbacks themselves), so no activity
 * result is ever one of its own.
 */
package com.facebook;

import android.content.Intent;

public class CallbackManager {
	public static class Factory {
		public static CallbackManager create() {
			return new CallbackManager();
		}
	}

	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}
}
