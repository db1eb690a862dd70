package com.renlevex.libVisioMove;

import java.util.ArrayList;

/** Stand-in for the VisioMove engine's vector of routing nodes. */
public class VgIRoutingNodeRefPtrVector {
  final ArrayList<VgIRoutingNodeRefPtr> mList = new ArrayList<VgIRoutingNodeRefPtr>();

  public void add(VgIRoutingNodeRefPtr node) {
    mList.add(node);
  }
}
