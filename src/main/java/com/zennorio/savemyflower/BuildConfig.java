package com.zennorio.savemyflower;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
