package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine smart pointer VgAnimationRefPtr. */
public class VgAnimationRefPtr extends VgRefPtrBase {
  protected VgAnimationRefPtr(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
  }

  /** A smart pointer to {@code target} (to the object of {@code target} when that is a smart pointer). */
  public VgAnimationRefPtr(Object target) {
    super(target);
  }

  protected static long getCPtr(VgAnimationRefPtr obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static VgAnimationRefPtr getNull() {
    return new VgAnimationRefPtr((Object) null);
  }

  VgAnimation get() {
    return (VgAnimation) target();
  }

  /** Plays the animation: it ends at once, its end applied, and its callback is told. */
  public void start() {
    get().applyEnd();
    Object callback = get().mDescriptor.mProps.get("Callback");
    if (callback != null) {
      ((VgIAnimationCallback) callback).onFinish(this);
    }
  }

  public void stop() {
    get().mPlaying = false;
  }

  public boolean isPlaying() {
    return get().mPlaying;
  }
}
