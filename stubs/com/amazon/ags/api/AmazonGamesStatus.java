/** Stand-in for GameCircle's reason a service is not ready; the stand-in is always ready, so it names none. */
package com.amazon.ags.api;

public enum AmazonGamesStatus {
}
