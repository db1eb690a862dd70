package com.renlevex.libVisioMove;

import java.util.HashMap;
import java.util.Map;

/** Stand-in helper: an engine object or descriptor that keeps the properties set on it (nothing draws them). */
class VgDescriptor {
  final Map<String, Object> mProps = new HashMap<String, Object>();

  static VgDescriptor of(Object target) {
    return (VgDescriptor) target;
  }
}
