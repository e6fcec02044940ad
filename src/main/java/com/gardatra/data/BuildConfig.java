package com.gardatra.data;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.gardatra.data";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "livelyReader";
  // Fields from product flavor: livelyReader
  public static final String APP_IDENTIFIER = "livelystory";
  public static final String DATABASE_NAME = "lively.reader.database.realm";
  public static final String SERVER_URL_PROD = System.getProperty("lovery.server.url", "https://reader-service.example/");
  public static final String SERVER_URL_STAG = "https://reader-service.example/";
}
