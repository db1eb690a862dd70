/*
 * Gson-mapped related retailer with new, coming-soon and custom store flags.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

data class CenterRelatedRetailer(
  @SerializedName("id") val id: String,
  @SerializedName("genericName") val genericName: String,
  @SerializedName("name") val name: String,
  @SerializedName("logo") val logo: String,
  @SerializedName("newStore") val newStore: Boolean,
  @SerializedName("comingSoonStore") val comingSoonStore: Boolean,
  @SerializedName("custom") val custom: Boolean
) {
  /**
   * Not annotated for JSON like the constructor fields, and false until set.
   */
  var isFavorite: Boolean = false
}
