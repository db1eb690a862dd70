package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine class VgIconMarkerDescriptor. */
public class VgIconMarkerDescriptor {
}
