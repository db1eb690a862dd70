package com.prinedor.instantdeals.models.webservice;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WSRetailerLogo implements Serializable {

  @SerializedName("href")
  private String href;

  public String getHref() {
    return href;
  }
}
