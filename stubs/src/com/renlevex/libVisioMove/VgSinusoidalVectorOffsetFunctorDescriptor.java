package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine class VgSinusoidalVectorOffsetFunctorDescriptor. */
public class VgSinusoidalVectorOffsetFunctorDescriptor {
}
