package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine class VgVectorInterpolationFunctorDescriptor. */
public class VgVectorInterpolationFunctorDescriptor {
}
