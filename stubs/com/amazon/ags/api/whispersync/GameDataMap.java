/** Stand-in for Whispersync's game data: the developer strings by name, each made on first ask. */
package com.amazon.ags.api.whispersync;

import com.amazon.ags.api.whispersync.model.SyncableDeveloperString;

import java.util.LinkedHashMap;
import java.util.Map;

public class GameDataMap {
	final Map<String, SyncableDeveloperString> strings = new LinkedHashMap<String, SyncableDeveloperString>();

	public SyncableDeveloperString getDeveloperString(String name) {
		return strings.computeIfAbsent(name, key -> new SyncableDeveloperString());
	}
}
