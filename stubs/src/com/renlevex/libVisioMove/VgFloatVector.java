package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine's vector of floats. */
public class VgFloatVector {
  private final java.util.ArrayList<Float> mList = new java.util.ArrayList<Float>();

  public long size() {
    return mList.size();
  }

  public float get(int i) {
    return mList.get(i);
  }

  public void clear() {
    mList.clear();
  }

  public void add(float value) {
    mList.add(value);
  }
}
