package com.belnolio.webApplication;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.belnolio.app.hybird";

  public static final String BUILD_TYPE = "release";

  public static final String VERSION_NAME = "1.0.5";

  public static final int VERSION_CODE = 8;

  public static final String BUILD_TIME = "202208051718";

  public static final String AUTH_SECRET = "YOUR_AUTH_SECRET";
}
