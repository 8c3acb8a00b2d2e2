package com.veltedor.sxm.aj.activity;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
