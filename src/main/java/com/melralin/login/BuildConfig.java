package com.melralin.login;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.melralin.login";
  public static final String BUILD_TYPE = "release";
  public static final String BUILD_VARIANT = "real";
  public static final String FLAVOR = "real";
}
