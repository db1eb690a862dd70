/*
 * Gson model of one store taking part in a deal, with its centre, numeric store id and location
 * list.
 */
package com.prinedor.instantdeals.models.webservice;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of a store also serializes every WSStoreLocation in locations, so that type
 * must be serializable as well.
 */
public class WSDealStore implements Serializable{
  @SerializedName("centre_id")
  private String centreId;
  @SerializedName("locations")
  private List<WSStoreLocation> locations = null;
  @SerializedName("store_id")
  private Integer storeId;

  public String getCentreId() {
    return centreId;
  }

  public void setCentreId(String centreId) {
    this.centreId = centreId;
  }

  public List<WSStoreLocation> getLocations() {
    return locations;
  }

  public void setLocations(List<WSStoreLocation> locations) {
    this.locations = locations;
  }

  public Integer getStoreId() {
    return storeId;
  }

  public void setStoreId(Integer storeId) {
    this.storeId = storeId;
  }
}
