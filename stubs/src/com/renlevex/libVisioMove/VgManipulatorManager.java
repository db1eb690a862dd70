package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine's manipulator (touch handling) manager. */
public class VgManipulatorManager {
}
