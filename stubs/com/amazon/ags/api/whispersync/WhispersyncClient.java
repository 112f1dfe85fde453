/** Stand-in for the Whispersync client: the game data kept on the device across sessions; flush uploads the local values to their cloud copies, and each report reaches the listener later on the main looper. */
package com.amazon.ags.api.whispersync;

import android.os.Handler;
import android.os.Looper;

import com.amazon.ags.api.whispersync.model.SyncableDeveloperString;

public class WhispersyncClient {
	private static final GameDataMap data = new GameDataMap();
	private WhispersyncEventListener listener = null;
	private boolean synced = false;

	public void setWhispersyncEventListener(WhispersyncEventListener eventListener) {
		listener = eventListener;
	}

	public GameDataMap getGameData() {
		return data;
	}

	/** The first in this session reports onFirstSynchronize, later ones onAlreadySynchronized. */
	public void synchronize() {
		post(() -> {
			if (listener != null) {
				if (synced) {
					listener.onAlreadySynchronized();
				} else {
					listener.onFirstSynchronize();
				}
			}
			synced = true;
		});
	}

	public void flush() {
		post(() -> {
			for (SyncableDeveloperString string : data.strings.values()) {
				if (string.getValue() != null) {
					string.setCloudValue(string.getValue());
				}
			}
			if (listener != null) {
				listener.onDataUploadedToCloud();
			}
		});
	}

	private static void post(Runnable report) {
		new Handler(Looper.getMainLooper()).post(report);
	}
}
