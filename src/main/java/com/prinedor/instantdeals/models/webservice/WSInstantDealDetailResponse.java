/*
 * Single-deal response envelope. Only data is exposed; meta and errors are parsed but never read.
 */
package com.prinedor.instantdeals.models.webservice;

import com.google.gson.annotations.SerializedName;

public class WSInstantDealDetailResponse {

  @SerializedName("meta")
  private WSMeta meta;
  @SerializedName("data")
  private WSInstantDeal data;
  @SerializedName("errors")
  private Object errors;

  public WSInstantDeal getData() {
    return data;
  }

}
