package com.amazon.ags.api.whispersync;

/** Stand-in for Whispersync's event listener: hears the sync reports and uploads. */
public interface WhispersyncEventListener {
	void onFirstSynchronize();

	void onAlreadySynchronized();

	void onDataUploadedToCloud();
}
