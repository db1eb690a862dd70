package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine's camera: a view point; it projects top-down, one pixel a metre, onto a screen centred on the view point. */
public class VgICamera {
  private VgIViewPoint mViewpoint = new VgIViewPoint();

  public VgIViewPoint getViewpoint() {
    return mViewpoint;
  }

  public void setViewpoint(VgIViewPoint viewpoint) {
    mViewpoint = viewpoint;
  }

  public double getHeading() {
    return mViewpoint.getMHeading();
  }

  public double getPitch() {
    return mViewpoint.getMPitch();
  }

  public VgPosition getPosition() {
    return new VgPosition(mViewpoint.getMPosition());
  }

  public void setFovX(float fovX) {
  }

  /** The map point under a screen point given as a fraction of the screen: the view point's position. */
  public boolean pickGeographicPoint(double x, double y, VgPosition result) {
    result.setMXOrLongitude(mViewpoint.getMPosition().getMXOrLongitude());
    result.setMYOrLatitude(mViewpoint.getMPosition().getMYOrLatitude());
    return true;
  }

  public void projectOnScreen(VgPosition position, double[] x, double[] y, double[] z) {
    x[0] = position.getMXOrLongitude() - mViewpoint.getMPosition().getMXOrLongitude();
    y[0] = mViewpoint.getMPosition().getMYOrLatitude() - position.getMYOrLatitude();
    z[0] = 1;
  }

  /** A view point over the centre of {@code positions}, looking with {@code pitch} and {@code heading}. */
  public VgIViewPoint getViewpointFromPositions(VgPositionVector positions, int top, int bottom, int left, int right,
      double pitch, double heading) {
    double x = 0;
    double y = 0;
    double z = 0;
    for (int i = 0; i < positions.size(); i++) {
      x += positions.get(i).getMXOrLongitude() / positions.size();
      y += positions.get(i).getMYOrLatitude() / positions.size();
      z += positions.get(i).getMZOrAltitude() / positions.size();
    }
    VgIViewPoint viewpoint = new VgIViewPoint();
    viewpoint.setMPosition(new VgPosition(x, y, z));
    viewpoint.setMPitch(pitch);
    viewpoint.setMHeading(heading);
    return viewpoint;
  }

  public VgIViewPoint getViewpointFromPositions(VgPositionVector positions, int top, int bottom, int left, int right,
      double pitch, double heading, double minAltitude, double maxAltitude) {
    return getViewpointFromPositions(positions, top, bottom, left, right, pitch, heading);
  }
}
