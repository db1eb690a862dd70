package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine's spatial query: a list of (attribute, operator, value) conditions. */
public class VgQuery {
  /** Comparison operators of a query condition. */
  public enum Operator {
    eEquals
  }

  final java.util.ArrayList<String[]> mConditions = new java.util.ArrayList<String[]>();

  public void where(String attribute, Operator operator, String value) {
    mConditions.add(new String[] {attribute, value});
  }
}
