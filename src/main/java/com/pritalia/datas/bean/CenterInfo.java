/*
 * Center details read from JSON. Each @SerializedName binds a JSON key to the m-prefixed field.
 * Getters return stored values, and only latitude gets a default. toJson writes the object back
 * with those same key names.
 */
package com.pritalia.datas.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CenterInfo extends WSBean {

  @SerializedName("address")
  private String mAddress;
  @SerializedName("email")
  private String mEmail;
  @SerializedName("phone")
  private String mPhone;
  @SerializedName("latitude")
  private Double mLatitude;
  @SerializedName("urlPrivacyPolicy")
  private String mUrlPrivacyPolicy;
  @SerializedName("urlTermsOfUse")
  private String mUrlTermsOfUse;
  @SerializedName("titledSchedules")
  private List<Schedule> mTitledSchedules;
  @SerializedName("unusualSchedules")
  private List<UnusualSchedule> mUnusualSchedules;

  public String getAddress() {
    return mAddress;
  }

  public String getEmail() {
    return mEmail;
  }

  public String getPhone() {
    return mPhone;
  }

  /**
   * Returns 0.0 when latitude is missing, so unboxing the null Double cannot throw.
   */
  public double getLatitude() {
    return mLatitude != null ? mLatitude : 0d;
  }

  public String getUrlPrivacyPolicy() {
    return mUrlPrivacyPolicy;
  }

  public String getUrlTermsOfUse() {
    return mUrlTermsOfUse;
  }

  public List<Schedule> getTitledSchedules() {
    return mTitledSchedules;
  }

  public List<UnusualSchedule> getUnusualSchedules() {
    return mUnusualSchedules;
  }

  public String toJson() {
    // Uses a fresh default Gson, which also writes the fields inherited from WSBean alongside
    // those declared here.
    Gson gson = new Gson();
    return gson.toJson(this);
  }

}
