package com.norderix.fish.simple_ch;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
