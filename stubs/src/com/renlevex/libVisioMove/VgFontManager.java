package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine class VgFontManager. */
public class VgFontManager {
}
