package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine's routing module. The stand-in's routes know no modalities or attributes. */
public class VgIRoutingModule extends VgIModule {
  private final VgIRoutingSolver mSolver;

  VgIRoutingModule(VgIEngine engine) {
    mSolver = new VgIRoutingSolver(engine);
  }

  public VgIRoutingSolver getRoutingSolver() {
    return mSolver;
  }

  public void getAllModalityNames(VgStringVector names) {
  }

  public void getAllAttributeNames(VgStringVector names) {
  }
}
