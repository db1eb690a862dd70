package com.renlevex.libVisioMove;

/** Stand-in for a VisioMove engine module. */
public class VgIModule {
}
