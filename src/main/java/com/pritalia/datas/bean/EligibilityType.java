/*
 * Eligibility kinds, each with an integer code. getByCode maps a code back to its kind, and
 * toString gives a display label.
 */
package com.pritalia.datas.bean;

public enum EligibilityType {

  ALL(0), LOYALTY(1), WORKER(2), UNKNOWN(-1);

  private int code;

  EligibilityType(int code) {
    this.code = code;
  }

  public int getCode() {
    return code;
  }

  /**
   * Linear scan over the constants. For example, 2 gives WORKER, while 7 or any other unmatched
   * code gives UNKNOWN, as does -1 itself.
   */
  public static EligibilityType getByCode(int code) {
    for (EligibilityType type : EligibilityType.values()) {
      if (type.getCode() == code) {
        return type;
      }
    }
    return UNKNOWN;
  }

  @Override
  public String toString() {
    String text;
    switch (this) {
      case ALL:
        text = "All";
        break;
      case LOYALTY:
        text = "fidelity offers";
        break;
      case WORKER:
        text = "vip fidelity offers";
        break;
      // Only UNKNOWN reaches this branch, and it yields "UNKNOWN".
      default:
        text = name();
    }
    return text;
  }

  /**
   * Returns the same labels as toString, so changing one changes both.
   */
  public String toStringGA() {
    return toString();
  }
}
