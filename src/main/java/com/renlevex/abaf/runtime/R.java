package com.renlevex.abaf.runtime;

public final class R
{
}
