package com.amazon.ags.api.whispersync;

/** Stand-in for Whispersync's reason a sync failed; the stand-in's syncs never fail, so it names none. */
public enum FailReason {
}
