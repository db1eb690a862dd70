package com.renlevex.libVisioMove;

import org.json.JSONObject;

/** Stand-in for the VisioMove engine's map database: loads the bundle's map (refused without its secret code). */
public class VgIDatabase {
  private final VgIEngine mEngine;
  private VgMapData mLoaded;

  VgIDatabase(VgIEngine engine) {
    mEngine = engine;
  }

  public boolean loadConfiguration(String configPath, int secret, String licenseUrl) {
    Object map = VgMapData.load(configPath, secret);
    if (map instanceof String) {
      mEngine.mLastError = (String) map;
      return false;
    }
    mLoaded = (VgMapData) map;
    mEngine.mLastError = "";
    return true;
  }

  /** Makes the loaded map current: its layers, places and routing graph. The map has one dataset. */
  public boolean selectDataset(int index) {
    if (mLoaded == null || index != 0) {
      mEngine.mLastError = "no such dataset " + index;
      return false;
    }
    mEngine.mMap = mLoaded;
    mEngine.editLayerManager().mLayers.clear();
    for (JSONObject layer : mLoaded.mLayers.values()) {
      mEngine.editLayerManager().mLayers.put(layer.optString("name"),
          new VgLayer(layer.optString("name"), layer.optInt("floor"), layer.optDouble("altitude", 0)));
    }
    return true;
  }

  public VgIDatabaseDatasetDescriptor getCurrentDatasetDescriptor() {
    return new VgIDatabaseDatasetDescriptor(mEngine.mMap);
  }
}
