package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine enum VgManeuverType. */
public enum VgManeuverType {
  eVgManeuverTypeUnknown,
  eVgManeuverTypeStart,
  eVgManeuverTypeEnd,
  eVgManeuverTypeGoStraight,
  eVgManeuverTypeTurnGentleLeft,
  eVgManeuverTypeTurnGentleRight,
  eVgManeuverTypeTurnLeft,
  eVgManeuverTypeTurnRight,
  eVgManeuverTypeTurnSharpLeft,
  eVgManeuverTypeTurnSharpRight,
  eVgManeuverTypeUTurnLeft,
  eVgManeuverTypeUTurnRight,
  eVgManeuverTypeGoUp,
  eVgManeuverTypeGoDown,
  eVgManeuverTypeChangeLayer,
  eVgManeuverTypeChangeModality,
  eVgManeuverTypeWaypoint;

  public final int swigValue() {
    return ordinal();
  }

  public static VgManeuverType swigToEnum(int swigValue) {
    return values()[swigValue];
  }
}
