package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine's routing node parameters: the layer to look for a node on. */
public class VgIRoutingNodeParameters {
  String mLayerName = "";

  public void setMLayerName(String layerName) {
    mLayerName = layerName;
  }

  public void setMOption(VgIRoutingNodeOption option) {
    // every node of the stand-in is a place
  }
}
