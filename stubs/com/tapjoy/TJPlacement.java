/** Stand-in for the Tapjoy SDK's TJPlacement: content for a named spot, requested, then shown once per request. */
package com.tapjoy;

import android.app.Activity;

public class TJPlacement {
	private final String name;
	private final TJPlacementListener listener;
	private boolean ready = false;

	public TJPlacement(Activity activity, String name, TJPlacementListener listener) {
		this.name = name;
		this.listener = listener;
	}

	public String getName() {
		return name;
	}

	public boolean isContentReady() {
		return ready;
	}

	/** Loads content later; it needs a connection. */
	public void requestContent() {
		Tapjoy.post(() -> {
			if (!Tapjoy.isConnected()) {
				listener.onRequestFailure(this, new TJError("not connected"));
				return;
			}
			ready = true;
			listener.onRequestSuccess(this);
			listener.onContentReady(this);
		});
	}

	/**
	 * Shows ready content later and uses it up: its view opens, then closes. A placement whose name
	 * says video holds a video, which plays to its end while the view is open.
	 */
	public void showContent() {
		if (!ready) {
			return;
		}
		ready = false;
		boolean video = name.contains("video");
		Tapjoy.post(() -> {
			TJViewListener view = Tapjoy.viewListener;
			TJVideoListener player = Tapjoy.videoListener;
			listener.onContentShow(this);
			if (view != null) {
				view.onViewWillOpen(0);
				view.onViewDidOpen(0);
			}
			if (video && player != null) {
				player.onVideoStart();
				player.onVideoComplete();
			}
			if (view != null) {
				view.onViewWillClose(0);
				view.onViewDidClose(0);
			}
			listener.onContentDismiss(this);
		});
	}
}
