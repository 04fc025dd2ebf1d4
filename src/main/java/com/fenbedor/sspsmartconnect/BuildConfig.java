package com.fenbedor.sspsmartconnect;

public final class BuildConfig {
    public static final boolean DEBUG             = false;
    public static final String  APPLICATION_ID    = "com.fenbedor.sspsmartconnect";
    public static final String  BUILD_TYPE        = "release";
    public static final String  ENDPOINT          = "https://backend.example";
    public static final String  ACTIVE_CODE       = "XXXXX-XXXXX-XXXXX-XXXXX";
    public static final int     VERSION_CODE      = 47;
    public static final String  VERSION_NAME      = "1.3.7";
}
