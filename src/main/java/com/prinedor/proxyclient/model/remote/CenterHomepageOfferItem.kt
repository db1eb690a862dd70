/*
 * Holds one offer's texts, visual, custom flag and eligibility, each bound to a JSON key by Gson.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

data class CenterHomepageOfferItem(
	@SerializedName("id")
	val id: String,
	@SerializedName("title")
	val title: String,
	@SerializedName("teaser")
	val teaser: String,
	@SerializedName("sticker")
	val sticker: String,
	@SerializedName("genericName")
	val genericName: String,
	@SerializedName("content")
	val content: String,
	@SerializedName("visual")
	val visual: String,
	@SerializedName("custom")
	val custom: Boolean,
	@SerializedName("eligibility")
	val eligibility: OfferEligibility,
) {
  /**
   * Declared outside the primary constructor, so equals, hashCode, copy and toString ignore it,
   * and copies start unfavorited.
   */
  var isFavorite = false
}
