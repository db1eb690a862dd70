/*
 * Public-field holders for the booking service settings and for an SSO token that carries a long
 * expiration value and a company id.
 */
package com.pritalia.datas.bean;

public class BookingBug {

  public String bookingBugUrl;
  public String companyId;
  public String bookingBugId;
  public boolean event;
  public boolean appointment;

  public static class SSOToken {
    public String token;
    public long dateExpiration;
    public String companyId;
  }
}
