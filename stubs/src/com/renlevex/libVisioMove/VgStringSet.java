package com.renlevex.libVisioMove;

import java.util.LinkedHashSet;

/** Stand-in for the VisioMove engine's set of strings. */
public class VgStringSet {
  final LinkedHashSet<String> mSet = new LinkedHashSet<String>();

  public void insert(String value) {
    mSet.add(value);
  }
}
