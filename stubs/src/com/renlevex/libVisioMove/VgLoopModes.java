package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine class VgLoopModes. */
public class VgLoopModes {
}
