package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine class VgManipulator. */
public class VgManipulator {
}
