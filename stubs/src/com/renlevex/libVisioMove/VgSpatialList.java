package com.renlevex.libVisioMove;

import java.util.ArrayList;

/** Stand-in for the VisioMove engine's list of spatial objects that a query found. */
public class VgSpatialList {
  final ArrayList<VgSpatial> mList = new ArrayList<VgSpatial>();

  public long size() {
    return mList.size();
  }

  public VgSpatialRefPtr get(int i) {
    return new VgSpatialRefPtr(mList.get(i));
  }
}
