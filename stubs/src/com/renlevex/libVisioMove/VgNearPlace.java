package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine's place near an instruction. */
public class VgNearPlace {
  private String mID = "";

  public String getMID() {
    return mID;
  }
}
