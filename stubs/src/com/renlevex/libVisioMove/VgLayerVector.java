package com.renlevex.libVisioMove;

import java.util.ArrayList;

/** Stand-in for the VisioMove engine's vector of layers. */
public class VgLayerVector {
  final ArrayList<VgLayer> mList = new ArrayList<VgLayer>();

  public long size() {
    return mList.size();
  }

  public VgLayerRefPtr get(int i) {
    return new VgLayerRefPtr(mList.get(i));
  }
}
