package com.amazon.ags.api;

/** Stand-in for GameCircle's reason a service is not ready; the stand-in is always ready, so it names none. */
public enum AmazonGamesStatus {
}
