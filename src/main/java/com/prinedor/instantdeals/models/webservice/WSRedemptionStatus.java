package com.prinedor.instantdeals.models.webservice;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class WSRedemptionStatus implements Serializable {

  @SerializedName("status")
  private String status;
  @SerializedName("expires_at")
  private Date expiresAt;

  public String getStatus() {
    return status;
  }

  public Date getExpiresAt() {
    return expiresAt;
  }
}
