package com.renlevex.libVisioMove;

import java.util.ArrayList;

/** Stand-in for the VisioMove engine's vector of marker descriptors of a point. */
public class VgMarkerDescriptorVector {
  final ArrayList<Object> mList = new ArrayList<Object>();

  public void add(VgMarkerDescriptorRefPtr descriptor) {
    mList.add(descriptor.target());
  }
}
