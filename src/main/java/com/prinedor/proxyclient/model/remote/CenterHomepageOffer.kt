/*
 * Carries offer items, a customer id and a custom-items flag, read from JSON by Gson.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

data class CenterHomepageOffer(
	@SerializedName("hasCustomItems")
	val hasCustomItems: Boolean,
	@SerializedName("customerId")
	val customerId: String,
	@SerializedName("items")
	var items: List<CenterHomepageOfferItem>
)
