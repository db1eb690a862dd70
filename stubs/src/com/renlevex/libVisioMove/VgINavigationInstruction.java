package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine's navigation instruction: the walk from one place of a route to the next. */
public class VgINavigationInstruction {
  final String mLayer;
  final VgManeuverType mManeuver;
  final VgPositionVector mPositions = new VgPositionVector();

  VgINavigationInstruction(VgMapData map, java.util.List<String> places, int index) {
    String place = places.get(index);
    mLayer = map.mPlaces.get(place).optString("layer");
    mPositions.add(map.position(place));
    if (index + 1 < places.size()) {
      mPositions.add(map.position(places.get(index + 1)));
    }
    if (index == 0) {
      mManeuver = VgManeuverType.eVgManeuverTypeStart;
    } else if (index == places.size() - 1) {
      mManeuver = VgManeuverType.eVgManeuverTypeEnd;
    } else if (!mLayer.equals(map.mPlaces.get(places.get(index + 1)).optString("layer"))) {
      mManeuver = VgManeuverType.eVgManeuverTypeChangeLayer;
    } else {
      mManeuver = VgManeuverType.eVgManeuverTypeGoStraight;
    }
  }
}
