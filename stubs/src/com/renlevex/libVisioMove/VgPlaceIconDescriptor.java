package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine class VgPlaceIconDescriptor. */
public class VgPlaceIconDescriptor {
}
