package com.renlevex.libVisioMove;

import java.util.List;

/** Stand-in for the VisioMove engine's route: the places it passes and its length in metres. */
public class VgIRoute {
  final List<String> mPlaces;
  final double mLength;
  final int mDestinationCount;

  VgIRoute(List<String> places, double length, int destinationCount) {
    mPlaces = places;
    mLength = length;
    mDestinationCount = destinationCount;
  }
}
