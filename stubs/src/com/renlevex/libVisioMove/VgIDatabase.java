package com.renlevex.libVisioMove;

import org.json.JSONObject;

/** Stand-in for the VisioMove engine's map database: loads the bundle's map, its places, layers and links (refused without its secret code). */
public class VgIDatabase {
  private final VgIEngine mEngine;

  VgIDatabase(VgIEngine engine) {
    mEngine = engine;
  }

  public boolean loadConfiguration(String configPath, int secret, String licenseUrl) {
    Object map = VgMapData.load(configPath, secret);
    if (map instanceof String) {
      mEngine.mLastError = (String) map;
      return false;
    }
    mEngine.mMap = (VgMapData) map;
    mEngine.mLastError = "";
    mEngine.editLayerManager().mLayers.clear();
    for (JSONObject layer : mEngine.mMap.mLayers.values()) {
      mEngine.editLayerManager().mLayers.put(layer.optString("name"),
          new VgLayer(layer.optString("name"), layer.optInt("floor"), layer.optDouble("altitude", 0)));
    }
    return true;
  }

  /** The loaded map has one dataset, 0. */
  public boolean selectDataset(int index) {
    if (mEngine.mMap == null || index != 0) {
      mEngine.mLastError = "no such dataset " + index;
      return false;
    }
    return true;
  }

  public VgIDatabaseDatasetDescriptor getCurrentDatasetDescriptor() {
    return new VgIDatabaseDatasetDescriptor(mEngine.mMap);
  }
}
