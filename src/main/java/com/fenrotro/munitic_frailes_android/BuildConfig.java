package com.fenrotro.munitic_frailes_android;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.fenrotro.munitic_frailes_android";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "pro";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "1.0.1";
  public static final String BASE_API_URL = "https://www.town-portal.example/api/";
  public static final String BASE_WEB_URL = "https://www.town-portal.example/";
}
