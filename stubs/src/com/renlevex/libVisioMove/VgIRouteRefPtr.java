package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine smart pointer VgIRouteRefPtr. */
public class VgIRouteRefPtr extends VgRefPtrBase {
  /** Walking speed of the stand-in's route durations, in metres per second. */
  private static final double SPEED = 1.0;

  protected VgIRouteRefPtr(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
  }

  /** A smart pointer to {@code target} (to the object of {@code target} when that is a smart pointer). */
  public VgIRouteRefPtr(Object target) {
    super(target);
  }

  protected static long getCPtr(VgIRouteRefPtr obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static VgIRouteRefPtr getNull() {
    return new VgIRouteRefPtr((Object) null);
  }

  private VgIRoute get() {
    return (VgIRoute) target();
  }

  public double getLength() {
    return get().mLength;
  }

  public double getDuration() {
    return get().mLength / SPEED;
  }

  /** The destinations are visited in the order asked. */
  public VgIntVector getDestinationIndices() {
    VgIntVector indices = new VgIntVector();
    for (int i = 0; i < get().mDestinationCount; i++) {
      indices.add(i);
    }
    return indices;
  }
}
