package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine class VgINavigationModule. */
public class VgINavigationModule {
}
