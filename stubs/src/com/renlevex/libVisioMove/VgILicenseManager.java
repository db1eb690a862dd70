package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine's licence manager: reports the stand-in engine's version. */
public class VgILicenseManager {
  /** Version of the engine that the stand-in stands for. */
  private static final String VERSION = "2.1.0";

  public static String staticGetVersion() {
    return VERSION;
  }

  public String getVersion() {
    return VERSION;
  }
}
