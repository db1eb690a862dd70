package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine's map of an animation's functors by channel. */
public class VgFunctorDescriptorMap {
  private final java.util.Map<VgStringPair, VgFunctorDescriptorRefPtr> mMap;

  VgFunctorDescriptorMap(java.util.Map<VgStringPair, VgFunctorDescriptorRefPtr> map) {
    mMap = map;
  }

  public void set(VgStringPair channel, VgFunctorDescriptorRefPtr functor) {
    mMap.put(channel, functor);
  }
}
