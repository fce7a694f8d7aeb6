package com.obvizo.JSK.egame;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
