/** Stand-in for GameCircle's feature list: the services a game asks initialize for. */
package com.amazon.ags.api;

public enum AmazonGamesFeature {
	Whispersync, Leaderboards, Achievements, Progress
}
