package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine class VgI3DModule. */
public class VgI3DModule {
}
