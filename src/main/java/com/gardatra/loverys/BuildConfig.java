package com.gardatra.loverys;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.tapstermedia.livelystory";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "livelyReaderStoreVersion";
  public static final int VERSION_CODE = 13;
  public static final String VERSION_NAME = "1.1.2";
  public static final String FLAVOR_app = "livelyReader";
  public static final String FLAVOR_version = "storeVersion";
  public static final boolean checkDeviceId = false;
  public static final int bookId = -1;
  public static final boolean isPremiumEnabled = true;
  public static final boolean isStoreVersion = false;
}
