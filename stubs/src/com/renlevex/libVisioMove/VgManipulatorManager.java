package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine's manipulator manager: the manipulators by name and the one selected. */
public class VgManipulatorManager {
  private final java.util.Map<String, VgManipulator> mManipulators = new java.util.HashMap<String, VgManipulator>();
  String mSelected = "";
  private final VgIEngine mEngine;

  VgManipulatorManager(VgIEngine engine) {
    mEngine = engine;
  }

  public VgManipulator editManipulatorObject(String name) {
    VgManipulator manipulator = mManipulators.get(name);
    if (manipulator == null) {
      manipulator = new VgManipulator(mEngine);
      mManipulators.put(name, manipulator);
    }
    return manipulator;
  }

  public void selectManipulator(String name) {
    mSelected = name;
  }
}
