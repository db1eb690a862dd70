package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine class VgQuaternionInterpolationFunctorDescriptor. */
public class VgQuaternionInterpolationFunctorDescriptor {
}
