/** Stand-in for Whispersync's reason a sync failed; the stand-in's syncs never fail, so it names none. */
package com.amazon.ags.api.whispersync;

public enum FailReason {
}
