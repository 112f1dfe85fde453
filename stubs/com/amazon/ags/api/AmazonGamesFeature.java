package com.amazon.ags.api;

/** Stand-in for GameCircle's feature list: the services a game asks initialize for. */
public enum AmazonGamesFeature {
	Whispersync, Leaderboards, Achievements, Progress
}
