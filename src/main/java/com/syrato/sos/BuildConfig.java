package com.syrato.sos;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.syrato.sos";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 1434445681;
    public static final String VERSION_NAME = "5.3.2";
}
