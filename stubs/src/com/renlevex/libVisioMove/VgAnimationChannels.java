package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine class VgAnimationChannels. */
public class VgAnimationChannels {
}
