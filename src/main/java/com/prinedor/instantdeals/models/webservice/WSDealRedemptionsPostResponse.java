package com.prinedor.instantdeals.models.webservice;

import com.google.gson.annotations.SerializedName;

public class WSDealRedemptionsPostResponse {

  @SerializedName("meta")
  private WSMeta meta;
  @SerializedName("data")
  private WSRedemptionStatus data;
  @SerializedName("errors")
  private Object errors;

  public WSRedemptionStatus getData() {
    return data;
  }
}
