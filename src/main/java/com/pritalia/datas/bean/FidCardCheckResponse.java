/*
 * Read-only result of a card check: whether the card exists, whether a digital card exists, and an
 * origin string.
 */
package com.pritalia.datas.bean;

public class FidCardCheckResponse {

  private boolean cardExist;
  private boolean hasDigitalCard;
  private String origin;

  public boolean cardExist() {
    return cardExist;
  }

  public boolean hasDigitalCard() {
    return hasDigitalCard;
  }

  public String getOrigin() {
    return origin;
  }
}
