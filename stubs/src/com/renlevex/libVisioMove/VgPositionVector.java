package com.renlevex.libVisioMove;

import java.util.ArrayList;

/** Stand-in for the VisioMove engine's vector of positions. */
public class VgPositionVector {
  private final ArrayList<VgPosition> mList = new ArrayList<VgPosition>();

  public long size() {
    return mList.size();
  }

  public VgPosition get(int i) {
    return mList.get(i);
  }

  public void add(VgPosition position) {
    mList.add(position);
  }

  public void clear() {
    mList.clear();
  }
}
