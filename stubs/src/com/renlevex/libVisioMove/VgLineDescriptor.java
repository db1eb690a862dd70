package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine class VgLineDescriptor. */
public class VgLineDescriptor {
}
