package com.renlevex.libVisioMove;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the VisioMove engine's routing solver: shortest paths over the links between the map's places. */
public class VgIRoutingSolver {
  private final VgIEngine mEngine;

  VgIRoutingSolver(VgIEngine engine) {
    mEngine = engine;
  }

  /** The routing node of a place, or a null pointer when the map has no such place. */
  public VgIRoutingNodeRefPtr getRoutingNode(String placeId) {
    return new VgIRoutingNodeRefPtr(mEngine.mMap != null && mEngine.mMap.mPlaces.containsKey(placeId) ? placeId : null);
  }

  /** The routing node of the place nearest to {@code position} on the layer of {@code parameters}. */
  public VgIRoutingNodeRefPtr getRoutingNode(VgPosition position, VgIRoutingNodeParameters parameters) {
    String nearest = null;
    double best = Double.MAX_VALUE;
    for (String id : mEngine.mMap.mPlaces.keySet()) {
      if (mEngine.mMap.mPlaces.get(id).optString("layer").equals(parameters.mLayerName)) {
        double d = mEngine.getPositionToolbox().computeDistance(position, mEngine.mMap.position(id));
        if (d < best) {
          best = d;
          nearest = id;
        }
      }
    }
    return new VgIRoutingNodeRefPtr(nearest);
  }

  /** The route from the origin through the destinations in their order, or a null pointer when none joins them. */
  public VgIRouteRefPtr computeRouteDirect(VgIRouteRequestParameters parameters) {
    List<String> places = new ArrayList<String>();
    String from = (String) parameters.mOrigin.target();
    places.add(from);
    for (VgIRoutingNodeRefPtr destination : parameters.mDestinations.mList) {
      List<String> leg = mEngine.mMap.shortestPath(from, (String) destination.target());
      if (leg == null) {
        return VgIRouteRefPtr.getNull();
      }
      places.addAll(leg.subList(1, leg.size()));
      from = (String) destination.target();
    }
    double length = 0;
    for (int i = 1; i < places.size(); i++) {
      length += mEngine.mMap.cost(places.get(i - 1), places.get(i));
    }
    return new VgIRouteRefPtr(new VgIRoute(places, length, parameters.mDestinations.mList.size()));
  }
}
