package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine's navigation request: the route to turn into instructions and the callback told of them. */
public class VgINavigationRequestParameters {
  final VgIRoute mRoute;
  final VgINavigationCallback mCallback;
  private boolean mMergeFloorChangeInstructions;

  public VgINavigationRequestParameters(int navigationId, VgINavigationCallbackRefPtr callback, VgIRouteRefPtr route) {
    mCallback = (VgINavigationCallback) callback.target();
    mRoute = (VgIRoute) route.target();
  }

  public boolean getMMergeFloorChangeInstructions() {
    return mMergeFloorChangeInstructions;
  }

  public void setMMergeFloorChangeInstructions(boolean merge) {
    mMergeFloorChangeInstructions = merge;
  }

  public void setMFirstNodeAsIntersection(boolean first) {
  }

  public void setMAlgorithm(VgNavigationAlgorithm algorithm) {
  }
}
