package com.prinedor.instantdeals.models.webservice;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WSDealRedemptionsGetResponse {

  @SerializedName("meta")
  private WSMeta meta;
  @SerializedName("data")
  private List<WSRedemptionStatus> data;
  @SerializedName("errors")
  private Object errors;

  public List<WSRedemptionStatus> getData() {
    return data;
  }
}
