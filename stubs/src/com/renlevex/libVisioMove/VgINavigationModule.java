package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine's navigation module: turns a route into one instruction per place passed. */
public class VgINavigationModule extends VgIModule {
  private final VgIEngine mEngine;

  VgINavigationModule(VgIEngine engine) {
    mEngine = engine;
  }

  public void computeNavigation(VgINavigationRequestParameters parameters) {
    parameters.mCallback.notifyNavigationComputed(VgNavigationRequestStatus.eSuccess,
        new VgINavigationRefPtr(new VgINavigation(mEngine.mMap, parameters)));
  }
}
