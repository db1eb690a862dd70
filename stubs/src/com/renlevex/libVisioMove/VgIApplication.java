package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine application: the engine and its modules. */
public class VgIApplication {
  private final VgIEngine mEngine = new VgIEngine();
  private final VgIModuleManager mModuleManager = new VgIModuleManager(mEngine);

  public VgIEngine editEngine() {
    return mEngine;
  }

  public VgIModuleManager editModuleManager() {
    return mModuleManager;
  }

  public VgIMapModule editMapModule() {
    return mEngine.mMapModule;
  }

  public VgIRoutingModule editRoutingModule() {
    return mEngine.mRoutingModule;
  }

  public VgINavigationModule editNavigationModule() {
    return mEngine.mNavigationModule;
  }

  public VgI3DModule edit3dModule() {
    return mEngine.m3DModule;
  }

  public VgManipulatorManager editManipulatorManager() {
    return mEngine.mManipulatorManager;
  }
}
