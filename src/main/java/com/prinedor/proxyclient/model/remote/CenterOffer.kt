/*
 * Gson decodes one offer from JSON, binding each constructor field to the key named in its
 * annotation. Being Serializable lets CenterOfferParcelable carry the whole object, body fields
 * included, through a Parcel.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CenterOffer(
    @SerializedName("barcode") val barcode: String,
    @SerializedName("burning") var burning: Burning,
    @SerializedName("commercialOperation") val commercialOperation: CommercialOperation,
    @SerializedName("content") val content: String,
    @SerializedName("eligibility") val eligibility: OfferEligibility,
    @SerializedName("externalUrl") val externalUrl: String,
    @SerializedName("externalUrlAddParameters") val externalUrlAddParameters: Boolean,
    @SerializedName("genericName") val genericName: String,
    @SerializedName("id") val id: String,
    @SerializedName("locations") val locations: List<String>,
    @SerializedName("sticker") val sticker: String,
    @SerializedName("store") val store: Store,
    @SerializedName("teaser") val teaser: String,
    @SerializedName("title") val title: String,
    @SerializedName("topOffer") val topOffer: Boolean,
    @SerializedName("validityFrom") val validityFrom: String,
    @SerializedName("validityTo") val validityTo: String,
    @SerializedName("visual") val visual: String,
    @SerializedName("termsAndConditions") val termsAndConditions: String,
) : Serializable {
  /**
   * Not read from JSON. Since it sits outside the constructor, Kotlin leaves it out of equals,
   * hashCode, toString and copy, so a copied offer starts with this flag false again.
   */
  var isFavorite: Boolean = false
  var isCustom: Boolean = false
}
