/*
 * Adds a read-only code, colour and display flag to WSBean; nothing in the class assigns them.
 */
package com.pritalia.datas.bean;

public class Eligibility extends WSBean {

  private int code;
  private String color;
  private boolean display;

  public int getCode() {
    return code;
  }

  public String getColor() {
    return color;
  }

  public boolean isDisplay() {
    return display;
  }
}
