package com.prinedor.instantdeals.models.webservice;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WSStoreLocation implements Serializable {

  @SerializedName("location_id")
  private String locationId;
  @SerializedName("level_name")
  private String levelName;

  public String getLocationId() {
    return locationId;
  }

  public String getLevelName() {
    return levelName;
  }
}
