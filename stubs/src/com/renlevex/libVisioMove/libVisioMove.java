package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine's SWIG module functions. */
public class libVisioMove {
  public static VgIMapModule castToIMapModule(VgIModule module) {
    return module instanceof VgIMapModule ? (VgIMapModule) module : null;
  }
}
