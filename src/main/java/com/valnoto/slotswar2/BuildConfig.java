package com.valnoto.slotswar2;

public final class BuildConfig {
  public final static boolean DEBUG = Boolean.parseBoolean("false");
}
