/*
 * Holds the response's api_version, which has no accessor here.
 */
package com.prinedor.instantdeals.models.webservice;

import com.google.gson.annotations.SerializedName;

public class WSMeta {

  @SerializedName("api_version")
  private String apiVersion;
}
