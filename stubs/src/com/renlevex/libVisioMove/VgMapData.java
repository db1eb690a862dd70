package com.renlevex.libVisioMove;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in helper: the map that the stand-in engine loads, from {@code vg_map.json} beside the bundle's
 * {@code vg_config.xml}: {@code {"secret_code": n, "layers": [{"name", "floor", "altitude"}],
 * "places": [{"id", "name", "layer", "x", "y"}], "links": [["placeA", "placeB"], ...]}}. Layers are floors, places
 * their shops and points, links the walkable edges between places (both ways) that routes follow.
 */
final class VgMapData {
  final Map<String, JSONObject> mLayers = new LinkedHashMap<String, JSONObject>();
  final Map<String, JSONObject> mPlaces = new LinkedHashMap<String, JSONObject>();
  final Map<String, List<String>> mLinks = new HashMap<String, List<String>>();

  /** The map of the bundle whose configuration is {@code configPath}, or an error message. */
  static Object load(String configPath, int secret) {
    try {
      File file = new File(new File(configPath).getParentFile(), "vg_map.json");
      JSONObject root = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
      if (root.getInt("secret_code") != secret) {
        return "wrong secret code";
      }
      VgMapData map = new VgMapData();
      JSONArray layers = root.getJSONArray("layers");
      for (int i = 0; i < layers.length(); i++) {
        map.mLayers.put(layers.getJSONObject(i).getString("name"), layers.getJSONObject(i));
      }
      JSONArray places = root.getJSONArray("places");
      for (int i = 0; i < places.length(); i++) {
        JSONObject place = places.getJSONObject(i);
        map.mPlaces.put(place.getString("id"), place);
        map.mLinks.put(place.getString("id"), new ArrayList<String>());
      }
      JSONArray links = root.optJSONArray("links");
      for (int i = 0; links != null && i < links.length(); i++) {
        String a = links.getJSONArray(i).getString(0);
        String b = links.getJSONArray(i).getString(1);
        map.mLinks.get(a).add(b);
        map.mLinks.get(b).add(a);
      }
      return map;
    } catch (Exception e) {
      return "cannot read map: " + e.getMessage();
    }
  }

  VgPosition position(String placeId) {
    JSONObject place = mPlaces.get(placeId);
    return new VgPosition(place.optDouble("x"), place.optDouble("y"),
        mLayers.get(place.optString("layer")).optDouble("altitude", 0));
  }

  /** Distance between two places: metres in the plane, plus 10 m for each floor changed. */
  double cost(String a, String b) {
    VgPosition pa = position(a);
    VgPosition pb = position(b);
    double floors = Math.abs(mLayers.get(mPlaces.get(a).optString("layer")).optInt("floor")
        - mLayers.get(mPlaces.get(b).optString("layer")).optInt("floor"));
    return Math.hypot(pa.getMXOrLongitude() - pb.getMXOrLongitude(), pa.getMYOrLatitude() - pb.getMYOrLatitude())
        + 10 * floors;
  }

  /** The places of the shortest path from {@code from} to {@code to} (Dijkstra over the links), or null. */
  List<String> shortestPath(String from, String to) {
    Map<String, Double> dist = new HashMap<String, Double>();
    Map<String, String> previous = new HashMap<String, String>();
    List<String> open = new ArrayList<String>(mPlaces.keySet());
    dist.put(from, 0.0);
    while (!open.isEmpty()) {
      String best = null;
      for (String id : open) {
        if (dist.containsKey(id) && (best == null || dist.get(id) < dist.get(best))) {
          best = id;
        }
      }
      if (best == null) {
        return null;
      }
      if (best.equals(to)) {
        List<String> path = new ArrayList<String>();
        for (String id = to; id != null; id = previous.get(id)) {
          path.add(0, id);
        }
        return path;
      }
      open.remove(best);
      for (String next : mLinks.get(best)) {
        double d = dist.get(best) + cost(best, next);
        if (!dist.containsKey(next) || d < dist.get(next)) {
          dist.put(next, d);
          previous.put(next, best);
        }
      }
    }
    return null;
  }
}
