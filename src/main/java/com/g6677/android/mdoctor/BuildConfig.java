package com.g6677.android.mdoctor;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
