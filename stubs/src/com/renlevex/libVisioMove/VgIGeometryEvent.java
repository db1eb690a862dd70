package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine class VgIGeometryEvent. */
public class VgIGeometryEvent {
}
