package cn.u3.mobile.my;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");

  public static final String LIBRARY_PACKAGE_NAME = "cn.u3.mobile.my";

  public static final String BUILD_TYPE = "release";

  public static final boolean IS_BUILD_MODULE = Boolean.parseBoolean("false");

  public static final boolean LOG_DEBUG = BuildConfig.DEBUG;

  public static final boolean USE_CANARY = BuildConfig.DEBUG;
}
