/*
 * Holds the customer User next to its CognitoToken set, with plain accessors and no checks.
 */
package com.pritalia.datas.bean;

public class CognitoAuthentication {

  private User customer;
  private CognitoToken tokens;

  public User getCustomer() {
    return customer;
  }

  public void setCustomer(User customer) {
    this.customer = customer;
  }

  public CognitoToken getTokens() {
    return tokens;
  }

  public void setTokens(CognitoToken tokens) {
    this.tokens = tokens;
  }
}
