package com.evvalio.unlock;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final boolean SHOW_MAKE_MONEY = false;
  public static final boolean SHOW_AD = false;
  public static final boolean LOG_3_5_18 = false;
  public static final boolean ADD_AD_SDK = true;
  public static final String APPLICATION_ID = "com.tpad.change.unlock.content.tai4zi3fei1zhang1tian1ai4";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "yingyonghui";
  public static final int VERSION_CODE = 487;
  public static final String VERSION_NAME = "3.6.10.10";
  public static final String destination = "szj";
  public static final String invitCode = "";
}
