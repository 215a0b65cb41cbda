package com.galvino.feiyuedamaoxian.huawei;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.galvino.feiyuedamaoxian.huawei";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "FYDMX_20210106_unity_mtc";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "187.1.0.3018";
}
