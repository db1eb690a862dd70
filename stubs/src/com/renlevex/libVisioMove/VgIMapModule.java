package com.renlevex.libVisioMove;

import org.json.JSONObject;

/** Stand-in for the VisioMove engine's map module: queries on the places of the loaded map. */
public class VgIMapModule extends VgIModule {
  private final VgIEngine mEngine;
  final java.util.Map<String, VgPlaceColorDescriptor> mColors = new java.util.HashMap<String, VgPlaceColorDescriptor>();
  final java.util.Map<String, VgPlaceIconDescriptor> mIcons = new java.util.HashMap<String, VgPlaceIconDescriptor>();
  final java.util.List<VgIPlaceListener> mListeners = new java.util.ArrayList<VgIPlaceListener>();

  VgIMapModule(VgIEngine engine) {
    mEngine = engine;
  }

  public void queryAllPlaceIDs(VgStringVector ids) {
    if (mEngine.mMap != null) {
      for (String id : mEngine.mMap.mPlaces.keySet()) {
        ids.add(id);
      }
    }
  }

  public boolean queryPlaceDescriptor(String id, VgPlaceDescriptor descriptor) {
    if (mEngine.mMap == null || !mEngine.mMap.mPlaces.containsKey(id)) {
      return false;
    }
    descriptor.getMViewpoint().setMPosition(mEngine.mMap.position(id));
    descriptor.setMLayerName(mEngine.mMap.mPlaces.get(id).optString("layer"));
    return true;
  }

  public boolean queryPOIDescriptor(String id, VgPOIDescriptor descriptor) {
    if (mEngine.mMap == null || !mEngine.mMap.mPlaces.containsKey(id)) {
      return false;
    }
    JSONObject place = mEngine.mMap.mPlaces.get(id);
    descriptor.setMLayerName(place.optString("layer"));
    descriptor.setMCenter(mEngine.mMap.position(id));
    descriptor.getMBoundingPositions().add(mEngine.mMap.position(id));
    return true;
  }

  public boolean getHeightRangeForLayer(String layerName, float[] min, float[] max) {
    if (mEngine.mMap == null || !mEngine.mMap.mLayers.containsKey(layerName)) {
      return false;
    }
    double altitude = mEngine.mMap.mLayers.get(layerName).optDouble("altitude", 0);
    min[0] = (float) altitude;
    max[0] = (float) altitude;
    return true;
  }

  public void setPlaceName(String id, String name) {
    if (mEngine.mMap != null && mEngine.mMap.mPlaces.containsKey(id)) {
      try {
        mEngine.mMap.mPlaces.get(id).put("name", name);
      } catch (org.json.JSONException e) {
        throw new IllegalStateException(e);
      }
    }
  }

  public void setPlaceColor(String id, VgPlaceColorDescriptor color) {
    mColors.put(id, color);
  }

  public void resetPlaceColor(String id) {
    mColors.remove(id);
  }

  public void setPlaceIcon(String id, VgPlaceIconDescriptor icon) {
    mIcons.put(id, icon);
  }

  public void addListener(VgIPlaceListenerRefPtr listener) {
    mListeners.add((VgIPlaceListener) listener.target());
  }

  /** The floor geofences holding {@code position}: each layer's floor covers the map at the layer's altitude. */
  public boolean getGeofences(VgPosition position, VgStringVector geofences) {
    if (mEngine.mMap == null) {
      return false;
    }
    for (java.util.Map.Entry<String, JSONObject> layer : mEngine.mMap.mLayers.entrySet()) {
      if (layer.getValue().optDouble("altitude", 0) == position.getMZOrAltitude()) {
        geofences.add(layer.getKey());
      }
    }
    return !geofences.isEmpty();
  }

  public boolean getGeofences(VgPosition position, String layerName, VgStringVector geofences) {
    return false;
  }
}
