package com.lanvevex.agecalculator;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
