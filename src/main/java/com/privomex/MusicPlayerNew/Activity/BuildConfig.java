package com.privomex.MusicPlayerNew.Activity;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
