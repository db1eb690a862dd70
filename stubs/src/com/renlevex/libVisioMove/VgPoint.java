package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine's point: markers at a position on a layer. */
public class VgPoint extends VgSpatial {
  final java.util.ArrayList<VgMarker> mMarkers = new java.util.ArrayList<VgMarker>();
  final java.util.ArrayList<Object> mListeners = new java.util.ArrayList<Object>();

  VgPoint(VgPointDescriptor descriptor) {
    mID = descriptor.mID;
    mPosition = new VgPosition(descriptor.mPosition);
    mProps.putAll(descriptor.mProps);
    for (Object marker : descriptor.mMarkerDescriptors.mList) {
      mMarkers.add(marker instanceof VgIconMarkerDescriptor ? new VgIconMarker() : new VgMarker());
    }
  }

  public String getID() {
    return mID;
  }

  public VgMarkerRefPtr editMarker(int index) {
    return new VgMarkerRefPtr(mMarkers.get(index));
  }

  public void setDrawOnTop(boolean drawOnTop) {
    mProps.put("DrawOnTop", drawOnTop);
  }

  public void setSizePolicy(VgSizePolicy policy) {
    mProps.put("SizePolicy", policy);
  }

  @Override
  String className() {
    return "Vg3DModule::VgPoint";
  }
}
