package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine class VgPlaceColorDescriptor. */
public class VgPlaceColorDescriptor {
}
