/*
 * Registers a plugin singleton under the key "share" with no calls of its own; getInstance creates
 * it on first use.
 */
package com.valnoto;

public class PluginShare extends Plugin {
	public static final String TAG = "PluginShare";
	private static PluginShare _share = null;

	public static PluginShare getInstance() {
		if (_share == null) {
			_share = new PluginShare();
		}
		return _share;
	}

	private PluginShare() {
		_share = this;
		_key = "share";
	}
}
