package com.pritalia.datas.bean.queue;

/**
 * These are the available states that we can have in the API.
 */
public enum QueueStateEnum {

  BOOKED("BOOKED"),
  WAITING("WAITING"),
  SERVING("SERVING"),
  COMPLETE("COMPLETE"),
  CANCELLED("CANCELLED");

  /**
   * Each label equals its constant's name, so getLabel() matches name().
   */
  private String label;

  QueueStateEnum(String label) {
    this.label = label;
  }

  public String getLabel() {
    return label;
  }
}
