package com.beldanix.airlauncher;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
