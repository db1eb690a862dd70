/*
 * Deal-list response envelope. getData returns null if the data key is missing, and meta and
 * errors stay hidden.
 */
package com.prinedor.instantdeals.models.webservice;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WSInstantDealsResponse {

  @SerializedName("meta")
  private WSMeta meta;
  @SerializedName("data")
  private List<WSInstantDeal> data;
  @SerializedName("errors")
  private Object errors;

  public List<WSInstantDeal> getData() {
    return data;
  }

}
