package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine class VgFloatInterpolationFunctorDescriptor. */
public class VgFloatInterpolationFunctorDescriptor {
}
