package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine class VgNearPlaceVector. */
public class VgNearPlaceVector {
}
