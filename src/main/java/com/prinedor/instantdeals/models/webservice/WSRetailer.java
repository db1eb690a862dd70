package com.prinedor.instantdeals.models.webservice;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WSRetailer implements Serializable {

  @SerializedName("name")
  private String name;

  public String getName() {
    return name;
  }
}
