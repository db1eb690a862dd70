package com.renlevex.libVisioMove;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the VisioMove engine's layer manager: the layers (floors) of the loaded map. */
public class VgLayerManager {
  final Map<String, VgLayer> mLayers = new LinkedHashMap<String, VgLayer>();

  public VgLayerRefPtr editLayer(String name) {
    return new VgLayerRefPtr(mLayers.get(name));
  }

  public VgLayerVector getLayers() {
    VgLayerVector layers = new VgLayerVector();
    layers.mList.addAll(mLayers.values());
    return layers;
  }

  public VgLayerVector editLayers() {
    return getLayers();
  }
}
