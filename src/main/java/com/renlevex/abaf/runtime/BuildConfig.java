package com.renlevex.abaf.runtime;

public final class BuildConfig
{
    public static final boolean DEBUG = false;
}
