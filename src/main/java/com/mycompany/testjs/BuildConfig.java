package com.mycompany.testjs;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.mycompany.testjs";
  public static final String BUILD_TYPE = "release";
  public static final int MajorVersion = 1;
  public static final int MinorVersion = 0;
  public static final int BugVersion = 0;
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.0";
}
