package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine's position toolbox, in the map's plane metric coordinates. */
public class VgPositionToolbox {
  public VgPosition geoConvert(VgPosition position, VgSRSConstRefPtr srs) {
    return new VgPosition(position);
  }

  public double computeDistance(VgPosition a, VgPosition b) {
    return Math.hypot(a.getMXOrLongitude() - b.getMXOrLongitude(), a.getMYOrLatitude() - b.getMYOrLatitude());
  }

  public VgSRSConstRefPtr getSceneSRS() {
    return VgSRSConstRefPtr.getNull();
  }

  public VgPosition offsetPosition(VgPosition position, double heading, double pitch, double distance) {
    double h = Math.toRadians(heading);
    return new VgPosition(position.getMXOrLongitude() + distance * Math.sin(h),
        position.getMYOrLatitude() + distance * Math.cos(h), position.getMZOrAltitude());
  }

  /** The angle in degrees at {@code center} from {@code from} to {@code to}. */
  public double computeHeadingAngle(VgPosition center, VgPosition from, VgPosition to) {
    double a = Math.atan2(from.getMXOrLongitude() - center.getMXOrLongitude(), from.getMYOrLatitude() - center.getMYOrLatitude());
    double b = Math.atan2(to.getMXOrLongitude() - center.getMXOrLongitude(), to.getMYOrLatitude() - center.getMYOrLatitude());
    return Math.toDegrees(b - a);
  }

  /** Whether {@code position} is inside the polygon {@code polygon} (ray casting in the plane). */
  public boolean isInside2D(VgPosition position, VgPositionVector polygon) {
    boolean inside = false;
    double x = position.getMXOrLongitude();
    double y = position.getMYOrLatitude();
    for (int i = 0, j = (int) polygon.size() - 1; i < polygon.size(); j = i++) {
      VgPosition a = polygon.get(i);
      VgPosition b = polygon.get(j);
      if ((a.getMYOrLatitude() > y) != (b.getMYOrLatitude() > y)
          && x < (b.getMXOrLongitude() - a.getMXOrLongitude()) * (y - a.getMYOrLatitude())
          / (b.getMYOrLatitude() - a.getMYOrLatitude()) + a.getMXOrLongitude()) {
        inside = !inside;
      }
    }
    return inside;
  }
}
