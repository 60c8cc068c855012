package com.evteno.flappytoucan;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
