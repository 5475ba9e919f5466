package cn.u3.mobile;

public final class BuildConfig {
   public static final boolean DEBUG = false;
   public static final boolean LOG_DEBUG = false;
   public static final String APPLICATION_ID = "cn.tools3u.mobile";
   public static final String BUILD_TYPE = "release";
   public static final String FLAVOR = "pc";
   public static final int VERSION_CODE = 348;
   public static final String VERSION_NAME = "1.13.12";
   public static final boolean USE_CANARY = false;
}
