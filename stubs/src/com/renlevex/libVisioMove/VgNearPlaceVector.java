package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine's vector of places near an instruction. */
public class VgNearPlaceVector {
  private final java.util.ArrayList<VgNearPlace> mList = new java.util.ArrayList<VgNearPlace>();

  public long size() {
    return mList.size();
  }

  public VgNearPlace get(int i) {
    return mList.get(i);
  }
}
