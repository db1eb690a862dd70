package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine smart pointer VgINavigationRefPtr. */
public class VgINavigationRefPtr extends VgRefPtrBase {
  protected VgINavigationRefPtr(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
  }

  /** A smart pointer to {@code target} (to the object of {@code target} when that is a smart pointer). */
  public VgINavigationRefPtr(Object target) {
    super(target);
  }

  protected static long getCPtr(VgINavigationRefPtr obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static VgINavigationRefPtr getNull() {
    return new VgINavigationRefPtr((Object) null);
  }

  VgINavigation get() {
    return (VgINavigation) target();
  }

  public long getNumInstructions() {
    return get().mInstructions.size();
  }

  /** The instruction at {@code index}, or a null pointer past the last one. */
  public VgINavigationInstructionConstRefPtr getInstruction(long index) {
    return new VgINavigationInstructionConstRefPtr(index < get().mInstructions.size() ? get().mInstructions.get((int) index) : null);
  }

  public double getDistanceFromRoute() {
    return get().mDistanceFromRoute;
  }

  public VgINavigationRequestParameters getRequestParameters() {
    return get().mParameters;
  }

  public void addListener(VgINavigationListenerRefPtr listener) {
    get().mListeners.add((VgINavigationListener) listener.target());
  }

  /** Tells the listeners the position, and keeps its distance to the nearest place of the route. */
  public void updateCurrentPosition(VgPosition position, double time) {
    double best = Double.MAX_VALUE;
    for (VgINavigationInstruction instruction : get().mInstructions) {
      VgPosition p = instruction.mPositions.get(0);
      best = Math.min(best, Math.hypot(p.getMXOrLongitude() - position.getMXOrLongitude(),
          p.getMYOrLatitude() - position.getMYOrLatitude()));
    }
    get().mDistanceFromRoute = best;
    for (VgINavigationListener listener : get().mListeners) {
      listener.notifyPositionUpdated(new VgINavigationConstRefPtr(get()), position, time);
    }
  }
}
