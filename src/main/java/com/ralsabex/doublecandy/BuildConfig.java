package com.ralsabex.doublecandy;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public final static boolean DEBUG = false;
  public final static boolean CRASH_REPORT_ENABLED = true;
  public final static boolean IS_FREE_VERSION = true;
  public final static String APPLICATION_ID = "com.ralsabex.doublecandy";
  public final static String BUILD_TYPE = "release";
  public final static String FLAVOR = "free";
  public final static int VERSION_CODE = 10100;
  public final static String VERSION_NAME = "1.0.1";
}
