package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine class VgAnimationDescriptor. */
public class VgAnimationDescriptor {
}
