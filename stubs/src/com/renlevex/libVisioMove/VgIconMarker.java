package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine class VgIconMarker. */
public class VgIconMarker {
}
