/** Stand-in for Whispersync's event listener: hears the sync reports and uploads. */
package com.amazon.ags.api.whispersync;

public interface WhispersyncEventListener {
	void onFirstSynchronize();

	void onAlreadySynchronized();

	void onDataUploadedToCloud();
}
