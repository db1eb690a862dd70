package com.renlevex.visiomoveessential;

public final class BuildConfig
{
    public static final boolean DEBUG = false;
}
