package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine's module manager: finds a module by its name. */
public class VgIModuleManager {
  private final VgIEngine mEngine;

  VgIModuleManager(VgIEngine engine) {
    mEngine = engine;
  }

  public VgIModule queryModule(String name) {
    if ("Map".equals(name)) {
      return mEngine.mMapModule;
    }
    if ("Routing".equals(name)) {
      return mEngine.mRoutingModule;
    }
    return null;
  }
}
