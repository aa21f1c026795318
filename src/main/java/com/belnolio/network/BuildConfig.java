package com.belnolio.network;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.belnolio.network";

  public static final String BUILD_TYPE = "release";

  public static final String APP_NAME = "视旅随心游";

  public static final String VERSION_NAME = "1.0.5";
}
