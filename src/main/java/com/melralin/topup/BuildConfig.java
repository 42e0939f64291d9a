package com.melralin.topup;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.melralin.topup";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "real";
  public static final String BUILD_VARIANT = "real";
}
