package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine's navigation along a route: its instructions and the walker's position. */
public class VgINavigation {
  final VgINavigationRequestParameters mParameters;
  final java.util.List<VgINavigationInstruction> mInstructions = new java.util.ArrayList<VgINavigationInstruction>();
  final java.util.List<VgINavigationListener> mListeners = new java.util.ArrayList<VgINavigationListener>();
  double mDistanceFromRoute;

  VgINavigation(VgMapData map, VgINavigationRequestParameters parameters) {
    mParameters = parameters;
    java.util.List<String> places = parameters.mRoute.mPlaces;
    for (int i = 0; i < places.size(); i++) {
      mInstructions.add(new VgINavigationInstruction(map, places, i));
    }
  }
}
