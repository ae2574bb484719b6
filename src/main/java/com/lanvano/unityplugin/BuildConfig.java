package com.lanvano.unityplugin;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
