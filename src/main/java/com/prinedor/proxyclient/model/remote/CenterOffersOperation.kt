/*
 * Gson-mapped commercial operation with an optional list of offers. The secondary constructors
 * copy the identity fields from another operation or from the first offer's operation, leave items
 * null and keep isCustom false.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

data class CenterOffersOperation(
  @SerializedName("id") val id: String,
  @SerializedName("name") val name: String,
  @SerializedName("genericName") val genericName: String,
  @SerializedName("urlIcon") val urlIcon: String? = "",
  @SerializedName("items") var items: List<CenterOffer>?
) {
  var isCustom: Boolean = false

  constructor(fromOperation: CenterOffersOperation) : this(fromOperation.id, fromOperation.name, fromOperation.genericName, fromOperation.urlIcon, null)
  /**
   * Needs a non-empty list, since only offers[0] is read; an empty list throws.
   */
  constructor(offers: List<CenterOffer>) : this(offers[0].commercialOperation.id, offers[0].commercialOperation.name, offers[0].commercialOperation.genericName, offers[0].commercialOperation.urlIcon, null)

}
